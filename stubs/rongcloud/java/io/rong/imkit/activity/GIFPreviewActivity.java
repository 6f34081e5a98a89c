// Stand-in for RongCloud's IMKit: shows a GIF message (intent extra "message") full screen, as PicturePagerActivity does.
package io.rong.imkit.activity;

public class GIFPreviewActivity extends PicturePagerActivity {
}
