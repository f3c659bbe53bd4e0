/*
 * Binds one interaction ad layout to BannerView: getLayoutRes names the layout, and each slot
 * getter finds its view inside rootView by id. Every getter except those returning constants or
 * null goes through rootView, so rootView must already hold that layout when they run. initViews
 * additionally resizes a status-bar spacer to the device's status bar height. The second title and
 * logo slots always return null, and the image style is fixed to the single-image style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerView {

    @Override
    public TextView getDescriptionView() {
        long startTime=System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id, so callers can receive
        // null from any of these lookups.
        TextView findViewById = this.rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }


    @Override
    public ImageView getIconView() {
        long startTime=System.currentTimeMillis();
        ImageView findViewById = this.rootView.findViewById(R.id.iv_ad_icon);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public void initViews() {
        long startTime=System.currentTimeMillis();
        super.initViews();
        // This runs after super.initViews, and the spacer's height is set from StatusBarUtils3
        // using the context's resources. If the spacer id is missing from rootView, findViewById
        // yields null and this line throws a NullPointerException.
        this.rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils3.resolveStatusBarHeight(getContext().getResources());
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
    }

    public InteractionAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime=System.currentTimeMillis();
        // The advertiser slot is served by the view with id tv_action_text.
        TextView findViewById = this.rootView.findViewById(R.id.tv_action_text);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public int getImageStyle() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// The style is constant, whatever the ad content.
		return BannerImageView.SINGLE_STYLE;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime=System.currentTimeMillis();
        // This returns the view with the click-button id, not the whole inflated root. Anything
        // the caller does to "the root view" therefore acts on that child. The @NonNull contract
        // holds only while the id exists in the layout.
        View findViewById = this.rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public ImageView getTagView() {
        long startTime=System.currentTimeMillis();
        ImageView findViewById = this.rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public int getLayoutRes() {
        long startTime=System.currentTimeMillis();
        // This is the layout whose ids every lookup in this class expects to find in rootView.
        int i=R.layout.yg_sdk_interction_style_13;
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        TextView findViewById = this.rootView.findViewById(R.id.naive_interction_title_tv);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public TextView getTitleView2() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no second title slot here; callers always get null.
		return null;
    }

    @Override
    public View getCtaView() {
        long startTime=System.currentTimeMillis();
        // The call-to-action slot is served by the view with the close-button id.
        View findViewById = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612431L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// There is no logo slot; callers always get null.
		return null;
    }
}
