/*
 * Supplies the layout resource to NativeAdView5, and exposes only the icon view of that layout by
 * id lookup in rootView. Every other slot getter returns null, and getRootView returns the
 * rootView field itself. initViews does no view work of its own and does not call the superclass
 * version. Each method also runs the same elapsed-time check, which prints only when the elapsed
 * milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdView5 {


	public NativeAdViewHolder(Context context, ViewGroup viewGroup) {
		super(context, viewGroup);
	}

	@Override
	public ImageView getIconView() {
		long startTime=System.currentTimeMillis();
		// rootView must already hold the layout from getLayoutRes; if the icon id is absent, this
		// returns null.
		ImageView iconView= this.rootView.findViewById(R.id.iv_ad_icon);
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return iconView;
	}

	@Override
	public int getLayoutRes() {
		long startTime=System.currentTimeMillis();
		// This layout resource is the one rootView must contain for the icon lookup to succeed.
		int i= R.layout.yg_sdk_native_ad_style_24;
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return i;
	}

	@Override
	public TextView getAdvertiserView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no advertiser slot in this holder; callers always get null.
		return null;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no banner container, so callers always receive null here.
		return null;
	}

	@Override
	public View getCtaView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no call-to-action view; callers always get null.
		return null;
	}

	@Override
	public TextView getDescriptionView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no description view; callers always get null.
		return null;
	}

	@Override
	public void initViews() {
		// Only the timing check runs here; no view is looked up or resized.
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	@NonNull
	public View getRootView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// Unlike the interaction holder, this returns the whole rootView field. It is non-null
		// only if rootView has been assigned.
		return rootView;
	}

	@Override
	public ImageView getTagView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There are no tag, title or logo slots; this and the two getters below always return
		// null.
		return null;
	}

	@Override
	public TextView getTitleView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return null;
	}

	@Override
	public ImageView getLogoView() {
		long startTime=System.currentTimeMillis();
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612438L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return null;
	}
}
