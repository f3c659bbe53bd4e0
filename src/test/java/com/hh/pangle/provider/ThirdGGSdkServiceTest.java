package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.DramaTestStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.DramaInfo;
import unnamed.DramaListener;
import unnamed.DramaWidget;

/** The drama player of the content SDK service, as the play page builds it (CSJDramaPlayPresenter.createDramaDetail). */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private IThirdGGSdkService.DramaService service;

    @Before
    public void setUp() throws Exception {
        app = DramaTestStart.start();
        service = ComponentManager.Companion.getInstance().getDramaService();
    }

    private DramaWidget open(long dramaId, int episode, DramaListener listener) {
        List<DramaInfo> found = new ArrayList<>();
        service.requestDramaById(app, dramaId, d -> { found.add(d); return Unit.INSTANCE; });
        idle();
        DramaInfo drama = found.get(0);
        drama.current = episode;
        List<DramaWidget> widget = new ArrayList<>();
        service.createDramaDetail(app, drama, 0, 0, null, listener, w -> { widget.add(w); return Unit.INSTANCE; });
        idle();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.get(0).getFragment()).commitNow();
        idle();
        return widget.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheDramaFromItsEpisodeAndReportsEpisodeChanges() {
        DramaWidget widget = open(7003L, 5, new DramaListener() {
            @Override public void onDPVideoProgress(int index, Map<String, Object> map) { events.add("episode " + index); }
            @Override public void onDPVideoPlay(Map<String, Object> map) { events.add("play " + map.get("drama_id") + "/" + map.get("index")); }
        });
        widget.setCurrentDramaIndex(6);
        idle();
        assertEquals(Arrays.asList("episode 5", "play 7003/5", "episode 6", "play 7003/6"), events);
        assertEquals(6, widget.getCurrentDramaIndex());
    }

    @Test
    public void lockedEpisodePlaysOnlyAfterItsUnlock() {
        List<DramaListener.AdCallback> unlock = new ArrayList<>();
        DramaWidget widget = open(7001L, 1, new DramaListener() {
            @Override public boolean checkEpisodeLock(DramaInfo info, int index, Map<String, Object> map) { return info.id == 7001L && index >= 3; }
            @Override public void onDPVideoUnlock(DramaInfo info, AdCallback callback, Map<String, Object> map) {
                events.add("unlock " + map.get("index"));
                unlock.add(callback);
            }
            @Override public void onDPVideoPlay(Map<String, Object> map) { events.add("play " + map.get("index")); }
        });
        widget.setCurrentDramaIndex(3);
        idle();
        assertEquals(Arrays.asList("play 1", "unlock 3"), events);
        unlock.get(0).onDramaRewardArrived();
        idle();
        assertEquals(Arrays.asList("play 1", "unlock 3", "play 3"), events);
    }
}
