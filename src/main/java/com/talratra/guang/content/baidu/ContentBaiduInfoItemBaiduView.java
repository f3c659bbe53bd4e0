/*
 * Renders one feed item, either an ad or a content entry, inside a RelativeLayout filled from an
 * inflated layout. The constructors inflate the layout and look up every child view once. bindData
 * then copies a TimedContentInfo into private fields, wires the ad click handlers, and ends with
 * refreshVisibility, which pushes those fields into the child views and hides any view whose value
 * is empty. applyTextStyle does not depend on bindData: it only recolors, resizes and rescales
 * views, so it can run before or after binding. Link clicks go through jumpToUrl to openUrl, which
 * starts an activity for the URL from the view's own context.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.Logger5;
import unnamed.StringDecoder;
import unnamed.TimedContentInfo;

/**
 * All state lives in the fields below, and every binding step reads or writes them on the view's
 * own instance.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Calendar approximations used by toRelativeTime: a year is 365 days and a month is 30 days,
     * so 31 days elapsed reads as one month.
     */
    private static final long secondsPerYear = TimeUnit.DAYS.toSeconds(365);
    private static final long secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
    private static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    private static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    private static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Bound item state: bindData writes these fields and refreshVisibility reads them, so they
     * reflect only the last info passed to bindData.
     */
    private InfoType infoType;
    private String title;
    private String labelText;
    private String durationValue;
    private String author;
    private String timeText;
    /**
     * Up to three image URLs. refreshVisibility treats an empty imageUrl2 or imageUrl3 as the
     * signal to use the single big-image layout.
     */
    private String imageUrl1, imageUrl2, imageUrl3;

    private View rootView;
    private TextView topText;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView videoPlayIcon;
    private TextView durationText;
    private View bottomLayout;
    private TextView labelView;
    private TextView explainText;
    private ImageView adLogo;
    private TextView explainText2;

    /**
     * Views of the app-download panel, shown in place of bottomLayout for a valid ad.
     */
    private View appDownloadLayout;
    private TextView appNameText;
    private TextView appVersionText;
    private TextView privacyLinkText;
    private TextView permissionLinkText;
    private TextView publisherText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are always looked up before any other method
     * can touch them.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long enterTime = System.currentTimeMillis();
        {
            // The result is cast to LayoutInflater, so the decoded service name must resolve to an
            // inflater or the cast fails.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Inflating with attachToRoot set to true adds the layout's children under this view
            // and returns this view, so rootView is the view itself.
            rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
            topText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
            leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
            midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
            rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
            bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
            videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
            durationText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
            bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
            labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
            explainText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
            adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
            explainText2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
            appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
            appNameText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
            appVersionText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
            privacyLinkText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
            permissionLinkText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
            publisherText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        }
        // Elapsed milliseconds for the block. The same measure-and-print pattern closes most
        // methods below and prints only when the value exceeds the fixed threshold.
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the click listeners. It only delegates to the instance's openUrl,
     * so a failed launch is caught and reported there.
     */
    public static void jumpToUrl(ContentBaiduInfoItemBaiduView entity, String url) {
        long enterTime = System.currentTimeMillis();
        entity.openUrl(url);
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611747L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null info returns at once and leaves every field and view from the previous bind untouched.
     */
    public void bindData(TimedContentInfo info) {
        long enterTime = System.currentTimeMillis();
        if (info == null) {
            long end = System.currentTimeMillis() - enterTime;
            if (end > 1711434611746L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        infoType = info.getInfoType();
        title = info.getTitle();
        labelText = info.getLabel();
        // The duration is formatted even for non-video items; refreshVisibility hides it unless
        // the type is VIDEO.
        durationValue = formatDuration(info.getVideoDuration());
        List<String> tags = info.getTags();
        List<String> imageUrls = info.getImageUrls();
        // Image source precedence: an imageUrls list of one to three entries wins; otherwise a
        // tags list of one to three entries supplies the URLs; otherwise the detail URL is used
        // alone. A list with zero or more than three entries is skipped, so four image URLs and
        // two tags yield imageUrl1 and imageUrl2 from the tags. Unused slots are set to empty
        // strings so that refreshVisibility can pick the layout.
        if (imageUrls != null && imageUrls.size() == 1) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 2) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 3) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = imageUrls.get(2);
        } else if (tags != null && tags.size() == 1) {
            imageUrl1 = tags.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 2) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 3) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = tags.get(2);
        } else {
            imageUrl1 = info.getDetailUrl();
            imageUrl2 = "";
            imageUrl3 = "";
        }

        // Ad branch: author and timeText hold the description or decoded fixed texts. The ad views
        // get fresh listeners on each bind, which replace any listeners set for an earlier item.
        if (infoType == InfoType.Ad) {
            String desc = info.getDescription();
            // An empty or null description falls back to a decoded constant. The same description
            // is also shown as the app name below.
            author = TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogo.setVisibility(View.VISIBLE);
            // The ad logo and the second explain text open the same decoded URL. The analytics
            // helper records the click after the launch attempt.
            adLogo.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long enterTime = System.currentTimeMillis();
                    jumpToUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis() - enterTime;
                    if (end > 1711434611745L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            explainText2.setClickable(true);
            explainText2.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long enterTime = System.currentTimeMillis();
                    jumpToUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis() - enterTime;
                    if (end > 1711434611745L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // isValid switches the ad between the app-download panel (true) and the regular bottom
            // row (false), so exactly one of the two is visible.
            bottomLayout.setVisibility(info.isValid() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(info.isValid() ? View.VISIBLE : View.GONE);
            appNameText.setText(info.getDescription());
            appVersionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            publisherText.setText(info.getAppPublisher());
            // These listeners capture info, so they open the privacy or permission URL of the item
            // that was bound when they were set.
            privacyLinkText.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long enterTime = System.currentTimeMillis();
                    jumpToUrl(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis() - enterTime;
                    if (end > 1711434611745L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLinkText.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long enterTime = System.currentTimeMillis();
                    jumpToUrl(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis() - enterTime;
                    if (end > 1711434611746L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Undo the ad-only state, because this view may have been bound to an ad earlier: hide
            // the download panel and the logo, and make the second explain text inert.
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogo.setVisibility(View.GONE);
            explainText2.setOnClickListener(null);
            explainText2.setClickable(false);
            // INFO and IMAGE show the update time as relative text, and VIDEO shows the formatted
            // download count. For any other type, or a null type, author and timeText keep the
            // values from the previous bind.
            if (infoType == InfoType.INFO) {
                author = info.getAuthor();
                String updateTime = info.getUpdateTime();
                timeText = toRelativeTime(updateTime);
            } else if (infoType == InfoType.IMAGE) {
                author = info.getAuthor();
                String updateTime = info.getUpdateTime();
                timeText = toRelativeTime(updateTime);
            } else if (infoType == InfoType.VIDEO) {
                author = info.getAuthor();
                int downloadCount = info.getDownloadCount();
                timeText = formatCount(downloadCount);
            }
        }

        // This call must come last, because it reads the fields set above, including infoType and
        // the image slots.
        refreshVisibility();
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * textColorIndex is used directly as a color int for the backgrounds. For Color.WHITE the
     * title is black and the subtitles are gray; for any other value both use the parsed decoded
     * color. Sizes are in sp: with textSize 18 the explain texts get 14 and the label gets 12.
     */
    public void applyTextStyle(int textColorIndex, int textSize) {
        long enterTime = System.currentTimeMillis();
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        int subTitleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleColor = textColorIndex == Color.WHITE ? Color.BLACK : subTitleColor;
        subTitleColor = textColorIndex == Color.WHITE ? Color.GRAY : subTitleColor;

        rootView.setBackgroundColor(textColorIndex);

        topText.setTextColor(titleColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        bottomLayout.setBackgroundColor(textColorIndex);
        explainText.setTextColor(subTitleColor);
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
        explainText2.setTextColor(subTitleColor);
        explainText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        appDownloadLayout.setBackgroundColor(textColorIndex);
        appNameText.setTextColor(titleColor);
        appNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appVersionText.setTextColor(titleColor);
        appVersionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        privacyLinkText.setTextColor(titleColor);
        privacyLinkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        permissionLinkText.setTextColor(titleColor);
        permissionLinkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        publisherText.setTextColor(titleColor);
        publisherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // Only sizes 13, 18 and 23 rescale the ad logo; any other size leaves the previous scale
        // in place.
        switch (textSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1.0f);
                adLogo.setScaleY(1.0f);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Negative counts print as 0, and counts below 10000 print as they are, after the decoded
     * prefix. From 10000 up, the count is split into units of ten thousand plus one digit of
     * thousands taken from the remainder. For 25300, w is 2, r is 5300 and the digit is 5; for
     * 20500, r is 500 and the digit is 0. An exact multiple such as 30000 has r equal to 0 and
     * appends no separator or digit.
     */
    private String formatCount(int downloadCount) {
        long enterTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (downloadCount < 0) {
            builder.append(0);
        } else if (downloadCount < 10000) {
            builder.append(downloadCount);
        } else {
            int w = downloadCount / 10000;
            int r = downloadCount % 10000;
            builder.append(w);
            if (r > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(r / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String text = builder.toString();
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611747L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Parses timeStr with a decoded pattern in Locale.US and returns the elapsed time in the
     * largest unit that fits, using integer division. For example, 90000 seconds is at least a day
     * but under 30 days, so it yields 1 followed by the day suffix. A future time, a null parse
     * result or any exception returns timeStr unchanged.
     */
    private String toRelativeTime(String timeStr) {
        long enterTime = System.currentTimeMillis();
        try {
            Date date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(timeStr);
            if (date != null) {
                long updateTime = date.getTime();
                long nowTime = System.currentTimeMillis();

                nowTime = nowTime - updateTime;

                // A time later than now is shown raw rather than as a negative amount.
                if (nowTime < 0) {
                    return timeStr;
                }

                // Convert milliseconds to seconds so that the thresholds, which are in seconds,
                // apply.
                nowTime = nowTime / 1000;

                if (nowTime < secondsPerMinute) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nowTime < secondsPerHour) {
                    return (int) (nowTime / secondsPerMinute) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nowTime < secondsPerDay) {
                    return (int) (nowTime / secondsPerHour) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nowTime < secondsPerMonth) {
                    return (int) (nowTime / secondsPerDay) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nowTime < secondsPerYear) {
                    return (int) (nowTime / secondsPerMonth) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return (int) (nowTime / secondsPerYear) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable e) {
            // unparseable time: fall back to the raw text
        } finally {
            // The finally block times the method on every exit, including the early returns above.
            long end = System.currentTimeMillis() - enterTime;
            if (end > 1711434611747L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return timeStr;
    }

    /**
     * duration is treated as seconds and split into whole minutes and leftover seconds; for
     * example, 125 gives 2 and 5. Both values go to the decoded format string in the default
     * locale.
     */
    private String formatDuration(int duration) {
        long enterTime = System.currentTimeMillis();
        int seconds = duration % 60;
        int minutes = duration / 60;
        String formatStr = String.format(
                Locale.getDefault(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                minutes, seconds);
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611747L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatStr;
    }

    /**
     * A null view is ignored. Null or empty text hides the view; otherwise the view is shown and
     * filled, so a view hidden by an earlier bind reappears when text arrives.
     */
    private void setTextOrHide(TextView textView, String text) {
        long enterTime = System.currentTimeMillis();
        if (textView == null) {
            long end = System.currentTimeMillis() - enterTime;
            if (end > 1711434611746L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pushes the bound fields into the views. The three-image row is used only when imageUrl2 and
     * imageUrl3 are both non-empty, so a two-image item shows only imageUrl1, in the big view.
     */
    private void refreshVisibility() {
        long enterTime = System.currentTimeMillis();
        boolean showDuration = InfoType.VIDEO == infoType;

        setTextOrHide(topText, title);

        if (TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3)) {
            //单图
            leftImage.setVisibility(View.GONE);
            midImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            loadImage(bigImage, imageUrl1);
        } else {
            //三联图
            loadImage(leftImage, imageUrl1);
            loadImage(midImage, imageUrl2);
            loadImage(rightImage, imageUrl3);
            bigImage.setVisibility(View.GONE);
        }
        // The play icon and the duration appear only for VIDEO items; for other items the duration
        // text is still set but stays hidden.
        videoPlayIcon.setVisibility(showDuration ? View.VISIBLE : View.GONE);
        durationText.setVisibility(showDuration ? View.VISIBLE : View.GONE);
        durationText.setText(durationValue);

        setTextOrHide(labelView, labelText);
        setTextOrHide(explainText, author);
        setTextOrHide(explainText2, timeText);
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty URL hides the view instead of leaving a stale image. Otherwise Glide loads the
     * image into the view, and Glide.with(imageView) ties the request to that view's lifecycle.
     */
    private void loadImage(ImageView imageView, String imageUrl3) {
        long enterTime = System.currentTimeMillis();
        if (imageView == null) {
            long end = System.currentTimeMillis() - enterTime;
            if (end > 1711434611746L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(imageUrl3)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(imageUrl3).into(imageView);
        }
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611746L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an intent from the parsed URL and a decoded action and starts it from this view's
     * context. Any Throwable, such as no activity being able to handle the intent, is caught and
     * passed to Logger5.reportException, so a failed launch does not propagate to the click
     * handler.
     */
    private void openUrl(String url) {
        long enterTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            Logger5.reportException(e);
        }
        long end = System.currentTimeMillis() - enterTime;
        if (end > 1711434611747L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
