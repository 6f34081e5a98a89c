/*
 * Lists membership price packages, lets the user pick a package and a payment channel, then
 * creates an order on the server and starts a WeChat or Alipay payment; it also redeems membership
 * codes. onCreate binds the views and loads the packages, whose list click keeps payId in step
 * with the highlighted row, while the channel cards set payWay. submit sends both values to
 * VipDao.createOrder: the WeChat branch arms isLeave so the next onResume closes the screen, and
 * the Alipay branch runs on a worker thread and hands its result to mHandler, which records
 * success and opens the confirm dialog. A confirmed payment or a redeemed code posts EventMessage
 * 459 on EventBus and closes the page.
 */
package com.jalrinor.fire.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.jalrinor.fire.R;
import com.jalrinor.fire.Toasts;
import com.jalrinor.fire.dao.VipDao;
import com.jalrinor.fire.events.EventMessage;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.vip.Vip;
import com.jalrinor.fire.model.vip.VipObject;
import com.jalrinor.fire.model.vip.Wx;
import com.jalrinor.fire.ui.adapter.PriceOptionAdapter;
import com.jalrinor.fire.util.pay.alipay.AuthResult;
import com.jalrinor.fire.util.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipActivity extends Activity implements View.OnClickListener {
    private ImageView vip9;

    private RecyclerView vip_list;
    private PriceOptionAdapter priceAdapter;
    private List<Vip> list;
    /**
     * Starts at 1 and is replaced by the first package's id once prices load, then by the id of
     * each clicked package; submit sends whatever value it holds at that moment.
     */
    int payId =1; // 选择的价格id
    /**
     * 0 takes the WeChat branch in submit and refreshUI; since the field starts at 0, WeChat is
     * selected until the Alipay card is tapped.
     */
    int payWay =0; // 支付宝支付：1

    int payColor = 0xFFFFCF60;
    int white= 0xFFFFFFFF;
    /**
     * This is set once a WeChat order is created. The next onResume then closes the screen, so returning
     * from the payment app leaves this page.
     */
    private boolean isLeave = false;

    ViewGroup vipWechat,vipZfb;
    ImageView checkWechat,checkZfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);

        initView();
        getPrices();

    }
    /**
     * Created during construction on the main thread, so handleMessage runs there; this lets the
     * Alipay worker thread in submit hand over its result for UI work. Message 1 carries the payV2
     * result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("msp", "handleMessage: "+msg.what);
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        success=true;
                    }
                    // The confirm dialog opens whatever the status; only a status of 9000 arms
                    // success, and nothing here resets it to false.
                    dialog();
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private void initView() {
        vip9 = findViewById(R.id.vip9);
        vipWechat = findViewById(R.id.vipWechat);
        vipZfb = findViewById(R.id.vipZfb);

        vipWechat.setOnClickListener(this);
        vipZfb.setOnClickListener(this);

        checkWechat = findViewById(R.id.checkWechat);
        checkZfb = findViewById(R.id.checkZfb);

        vip_list = findViewById(R.id.vip_list);
    }

    /**
     * Any load error, or a load that returns no packages, closes the screen, since there would be
     * nothing to buy.
     */
    private void     getPrices(){
        VipDao.getMemberShipPackage(new Future<List<Vip>>() {
            @Override
            public void onSuccess(List<Vip> result) {
                if(result.isEmpty()){
                    finish();
                    return;
                }
                list = result;
                priceAdapter = new PriceOptionAdapter();
                vip_list.setAdapter(priceAdapter);
                vip_list.setLayoutManager(new LinearLayoutManager(VipActivity.this));

                priceAdapter.setData(list);
                // Updating the highlight and payId together keeps the id sent to createOrder equal
                // to the row the user sees selected.
                priceAdapter.setOnItemClickListener((position)->{
                    priceAdapter.setSelectedPosition(position);
                    payId = list.get(position).getId();
                });
                // The first package is preselected, so submit has a valid id without any tap.
                payId = list.get(0).getId();
                priceAdapter.setSelectedPosition(0);
            }
            @Override
            public void onError(Exception e) {
                finish();
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; the spinner stays up until createOrder
     * reports back on either path.
     */
    public void submit(View v){
        loading();
        VipDao.createOrder(payId, payWay, new Future<VipObject>() {
            @Override
            public void onSuccess(VipObject result) {
                loadingDismiss();
                if(payWay==0){
                    // Set before sendReq so that when the user returns from the WeChat app,
                    // onResume finishes this page.
                    isLeave = true;
                    // The API object is created without an app id and then registered with the id
                    // the server returned in the order.
                    IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this,null);
                    Wx wx = result.getPay_info().getWx();

                    api.registerApp(wx.getAppId());
                    PayReq request = new PayReq();
                    request.appId = wx.getAppId();
                    request.partnerId = wx.getPartnerId();
                    request.prepayId= wx.getPrepayId();
                    // The WeChat SDK expects this fixed package value for app payments; all other
                    // fields come from the server's signed order.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr= wx.getNonceStr();
                    request.timeStamp= wx.getTimeStamp();
                    request.sign= wx.getSign();

                    Log.e("WX", "appID:" + request.appId);
                    Log.e("WX", "partnerId:" + request.partnerId);
                    Log.e("WX", "packageValue:" + request.packageValue);
                    Log.e("WX", "nonceStr:" + request.nonceStr);
                    Log.e("WX", "timeStamp:" + request.timeStamp);

                    api.sendReq(request); //调起微信支付
                }else{
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
                    // result is passed back as message 1 instead of touching views here.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(VipActivity.this);
                            // The true argument asks the Alipay SDK to show its own loading view
                            // while the payment starts.
                            Map<String, String> payResult = alipay.payV2(result.getPay_info().getAlipay(), true);
                            Log.i("msp", payResult.toString());

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = payResult;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed order only removes the spinner; the user stays on the page with the
                // same selection.
                loadingDismiss();
            }
        });
    }

    private ProgressDialog progressDialog;

    /**
     * progressDialog is null until loading has run once, hence the check.
     */
    private void loadingDismiss(){
        if(progressDialog!= null){
            progressDialog.dismiss();
        }
    };
    private void loading() {
        // Each call builds a fresh dialog and overwrites the field, so loadingDismiss only closes
        // the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but isLeave is still false then; it becomes true only
        // after a WeChat order is sent.
        if(isLeave) finish();
    }

    /**
     * Written by mHandler when the Alipay status is 9000 and read by the confirm button in dialog.
     */
    private boolean success = false;
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The positive button only acts when success is true; otherwise both buttons just close the
     * dialog and the user stays here to try again.
     */
    private void dialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.mAlertDialog);
            builder.setMessage("是否支付完成？").setCancelable(true).setPositiveButton("支付完成", (dialog, which) -> {
                dialog.cancel();
                //支付
                if (success) {
                    //供页面刷新
                    Toasts.showShort("支付成功");
                    EventMessage eventMessage = new EventMessage(459, "");
                    EventBus.getDefault().post(eventMessage);

                    finish();
                }
            }).setNegativeButton("未支付", (dialog, i) -> dialog.cancel());
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(-2).setTextColor(Color.BLACK);
            dialog.getButton(-1).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * Only the two payment cards are registered with this listener, so other ids fall through
     * without change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vipWechat:
                payWay=0;
                refreshUI();
                break;
            case R.id.vipZfb:
                payWay=1;
                refreshUI();
                break;
        }
    }
    /**
     * The selected card gets the highlighted background and its check mark, and the other card's
     * mark is hidden with GONE.
     */
    private void refreshUI(){
        vipWechat.setBackgroundResource(payWay==0?R.drawable.vcard2_selected:R.drawable.vcard2);
        vipZfb.setBackgroundResource(payWay==1?R.drawable.vcard2_selected:R.drawable.vcard2);

        vipWechat.setBackgroundResource(payWay==0?R.drawable.vcard2_selected:R.drawable.vcard2);
        vipZfb.setBackgroundResource(payWay==1?R.drawable.vcard2_selected:R.drawable.vcard2);

        checkWechat.setVisibility(payWay==0?View.VISIBLE:View.GONE);
        checkZfb.setVisibility(payWay==1?View.VISIBLE:View.GONE);
    }

    private BasePopupView inputDialog;
    /**
     * The redeem popup has autoDismiss off, so it stays open after confirm until the server
     * accepts the code; on error it stays open for another try.
     */
    public void duihuan(View v){
        // The primary color is set on XPopup globally before the builder runs, so this popup picks
        // it up.
        XPopup.setPrimaryColor(getResources().getColor(R.color.bg));

        inputDialog = new XPopup.Builder(this)
                .autoDismiss(false)
                .asInputConfirm("兑换会员", null, "请输入兑换码", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        VipDao.inputCode(text, new Future<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                inputDialog.dismiss();
                                Toasts.showShort("兑换成功");
                                //供页面刷新
                                EventMessage eventMessage = new EventMessage(459, "");
                                EventBus.getDefault().post(eventMessage);
                                finish();
                            }
                            @Override
                            public void onError(Exception e) {
                            }
                        });
                    }
                })
                .show();
    }
    public void back(View v){
        finish();
    }

    /**
     * Opens the membership agreement page in WebViewActivity, passing the page address and a show
     * flag as extras.
     */
    public void privaryVip(View v){
        Intent vip = new Intent(this, WebViewActivity.class);
        vip.putExtra("url", "http://oss.app-host.example/app/privacy_file/membership_service_agreement.html");
        vip.putExtra("show",true);
        startActivity(vip);
    }
}
