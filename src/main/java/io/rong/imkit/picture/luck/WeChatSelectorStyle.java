/*
 * Builds a new PictureSelectorStyle on each call from three sub-styles: one for the media grid and
 * preview, one for the title bar and one for the bottom bar. It keeps no shared state. The Context
 * is used only to resolve colours and to turn dp values into pixels, so the returned style carries
 * the values resolved at call time.
 */
package io.rong.imkit.picture.luck;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import io.rong.imkit.R;

/**
 * Builds the WeChat-like Picture Selector chrome, top bar, and bottom action bar.
 */
public final class WeChatSelectorStyle {

    private WeChatSelectorStyle() {
    }

    public static PictureSelectorStyle create(Context context) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        // Drawables come from two sources: the app's own R for the number and preview selectors
        // and the gallery frame, and the library's R for everything else.
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // Numbered selection badges are on in the grid but off on the preview screen, which shows
        // a gallery strip of the selected items instead.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.rc_ps_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.rc_ps_preview_selector);
        selectMainStyle.setAdapterPreviewGalleryFrameResource(R.drawable.rc_ps_preview_frame);
        selectMainStyle.setSelectNormalBackgroundResources(
                com.luck.picture.lib.R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(com.luck.picture.lib.R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(
                com.luck.picture.lib.R.drawable.ps_preview_gallery_bg);
        // The preview strip item size goes through dip2px, so 52 is in dp; the text sizes set as
        // 14 here and 16 below are passed unconverted.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        selectMainStyle.setPreviewSelectText(com.luck.picture.lib.R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        selectMainStyle.setSelectBackgroundResources(com.luck.picture.lib.R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(com.luck.picture.lib.R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_black));
        // Placement flags: the complete button is tied to the top and the preview select control
        // to the bottom.
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // The cancel button is hidden and the album title sits at the left, using the library's
        // album background and grey arrow drawables.
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(com.luck.picture.lib.R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(com.luck.picture.lib.R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setBottomOriginalDrawableLeft(R.drawable.rc_ps_original_selector);
        // Complete count tips are turned off; the original toggle above uses the app's own
        // selector drawable rather than a library one.
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(com.luck.picture.lib.R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
                ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white));

        // The three sub-styles are attached only after each is fully configured, so the style is
        // complete when create returns it.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }
}
