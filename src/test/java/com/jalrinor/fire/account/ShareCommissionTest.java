/*
 * Exercises ShareCommissionActivity with real accounts on the TestServer. One account's invite
 * code signs up a second account, that second account buys a membership, and the first signs back
 * in to see the resulting commission. The page loads its data asynchronously, so each test waits
 * for the fan list or the empty label before reading other views. Withdraw, payee-code upload and
 * invite are then driven through the dialogs the page shows. The last test checks
 * ToolBarActivity's list and back button.
 */
package com.jalrinor.fire.account;

import static com.jalrinor.fire.TestServer.text;
import static com.jalrinor.fire.TestServer.toast;
import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.ui.activity.ShareCommissionActivity;
import com.jalrinor.fire.ui.activity.ToolBarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

/** The commission page (rate, amounts, fans, withdraw, payee code, invite) and the toolbar list. */
@RunWith(RobolectricTestRunner.class)
public class ShareCommissionTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheCommissionOfInvitedPayingFans() throws Exception {
        String invite = TestServer.signIn("13933330001", "").getString("invite_code");
        // Signing the fan up with the inviter's code links the two accounts, and the fan's
        // purchase is what gives the inviter commission.
        String fanToken = TestServer.signIn("13933330002", invite).getString("token");
        TestServer.buyMembership("13933330002", fanToken, 3);
        // Signing the inviter in again makes it the current session that the page loads.
        TestServer.signIn("13933330001", "");

        ShareCommissionActivity page = Robolectric.buildActivity(ShareCommissionActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        RecyclerView fans = page.findViewById(R.id.rv_fans);
        // The adapter fills after the server answers; the rate, amount and empty label are read
        // only once one fan row exists.
        waitFor(() -> fans.getAdapter().getItemCount() == 1);
        assertEquals("佣金比例：10%", text(root, R.id.tv_commission_rate));
        assertEquals("可提现：¥ 1.80", text(root, R.id.tv_unwithdraw));
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        // RecyclerView creates child rows only when laid out, so layout() comes before
        // getChildAt(0).
        layout(fans);
        // Fan phones keep the first 3 and last 4 digits with four stars between them: 13933330002
        // becomes 139****0002.
        assertEquals("139****0002", text(fans.getChildAt(0), R.id.tv_fan_name));
        assertEquals("佣金：¥ 1.80", text(fans.getChildAt(0), R.id.tv_fan_amount));
        // The row date is the day the test runs, formatted as yyyy-MM-dd in the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), text(fans.getChildAt(0), R.id.tv_fan_date));

        // with commission but no payee code, withdrawing asks for the code first
        root.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("请先上传收款码", toast());
        Dialog upload = ShadowDialog.getLatestDialog();
        assertNotNull(upload.findViewById(R.id.upload_area));
        upload.findViewById(R.id.btn_upload_confirm).performClick();
        // Confirming with no image picked only raises a toast; the dialog stays until its close
        // button is clicked.
        assertEquals("请先选择收款码图片", toast());
        upload.findViewById(R.id.btn_upload_close).performClick();
        assertTrue(!upload.isShowing());
    }

    @Test
    public void withoutFansTheListIsEmptyAndInviteSharesTheServersLink() throws Exception {
        TestServer.signIn("13933330003", "");
        ShareCommissionActivity page = Robolectric.buildActivity(ShareCommissionActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // With no invited fans the empty label appears, and waiting for it also means loading has
        // finished before withdraw is tried.
        waitFor(() -> root.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("暂无可提现佣金", toast());

        root.findViewById(R.id.btn_invite).performClick();
        // The invite dialog appears only after its share data arrives, so the test waits until the
        // latest dialog holds the share-link button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_link) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_link).performClick();
        assertEquals("链接已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must carry the share text the server supplied.
        assertEquals("复制口令打开火眼地图", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Native graphics: the dialog previews the picked file with ImageDecoder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedPayeeCodeIsShownFromTheServer() throws Exception {
        TestServer.signIn("13933330004", "");
        ShareCommissionActivity page = Robolectric.buildActivity(ShareCommissionActivity.class).setup().get();
        waitFor(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btn_payment).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        // Tapping the upload area starts a chooser for a result, which Robolectric records instead
        // of launching.
        upload.findViewById(R.id.upload_area).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File code = new File(app.getCacheDir(), "code.png");
        // A solid red 12x8 PNG is written to the cache directory and returned as the picked file,
        // so any pixel of the later download should be red.
        BufferedImage red = new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 12; x++) for (int y = 0; y < 8; y++) red.setRGB(x, y, 0xff0000);
        ImageIO.write(red, "png", code);
        // The result is delivered through the recorded chooser intent, so it reaches the handler
        // that started it.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));
        upload.findViewById(R.id.btn_upload_confirm).performClick();
        // After a successful upload a different dialog, the one with the uploaded-confirm button,
        // becomes the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_uploaded_confirm) != null);
        assertTrue(!upload.isShowing());

        // back on the page later: the stored code is fetched from the server's address
        ShareCommissionActivity again = Robolectric.buildActivity(ShareCommissionActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btn_payment).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_payment_qr);
        assertNotNull(qr);
        // The stored image loads asynchronously from the server's address, so the test waits until
        // the drawable is a BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The centre pixel is checked because the shown bitmap may be scaled: at the original 12x8
        // it is (6,4), and a solid image stays red at any size.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void toolbarListsTheMapTools() {
        ToolBarActivity page = Robolectric.buildActivity(ToolBarActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The toolbar lists exactly seven tools.
        assertEquals(7, list.getAdapter().getItemCount());
        page.findViewById(R.id.back_icon).performClick();
        assertTrue(page.isFinishing());
    }
}
