/*
 * Keeps the compass catalogue in one process-wide instance. Categories are read from a bundled
 * JSON asset, then initCustom replaces the first category's items with a fixed item of id 0 plus
 * the user-made entries stored in preferences under customLuopan. Item lookups walk every
 * category, and the selected id is kept in preferences. addCustomCompass opens a one-image gallery
 * picker on the latest context passed to getInstance and appends the chosen image, as Base64, to
 * the stored array. The in-memory list only shows that entry after initCustom runs again.
 */
package com.jalrinor.fire.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mapbox.maps.testapp.utils.BitmapUtils;
import com.jalrinor.fire.compass.bean.CpCategory;
import com.jalrinor.fire.compass.bean.CpItem;
import com.jalrinor.fire.utils.SPUtils;
import com.jalrinor.fire.utils.utils;
import com.uuzuche.lib_zxing.GlideEngine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CompassListManager {
    private Context context;
    private WeakReference<Context> pickerContext;

    private final List<CpCategory> list = new ArrayList<>();
    private final JSONArray array;

    private static CompassListManager INSTANCE;

    private CompassListManager(Context context) {
        this.context = context.getApplicationContext();
        // Each asset element becomes one CpCategory in file order. initCustom overwrites index 0,
        // so the asset must hold at least one category or list.get(0) throws.
        array = utils.readAssetsFileAsList("compass.json");
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getObject(i, CpCategory.class));
        }
        // Runs after the asset loop so that category 0 already exists when its items are replaced.
        initCustom();
    }


    /**
     * Builds a fresh item list on each call, so repeated calls do not duplicate entries. Stored
     * objects without an image key are skipped. For example, two stored objects where one lacks
     * image give [id 0 item, one custom item].
     */
    public void initCustom() {
        List<CpItem> cpItems = new ArrayList<>();
        cpItems.add(new CpItem(0, "新建", "newc", true));
        JSONArray customLuopan = SPUtils.getJSONArray(context, "customLuopan");
        Log.e("customLuopan",customLuopan.toString());
        customLuopan.forEach(o -> {
            // addCustomCompass stores each entry as a JSON string, so every element is parsed
            // again here before its fields are read.
            JSONObject jsonObject = JSONObject.parseObject(o.toString());
            if (!(jsonObject.getString("image") == null)) {
                cpItems.add(new CpItem(jsonObject.getInteger("id"), jsonObject.getString("name"), jsonObject.getString("image"), true));
            }
        });
        Log.e("customLuopan2222222",""+cpItems);
        // Discards whatever items category 0 had from the asset.
        list.get(0).setList(cpItems);
    }

    /**
     * Not synchronized. The application Context from the first call is kept for the life of the
     * process; the latest argument is held weakly for the gallery picker.
     */
    public static CompassListManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CompassListManager(context);
        }
        INSTANCE.pickerContext = new WeakReference<>(context);
        return INSTANCE;
    }

    public List<CpCategory> getList() {
        return list;
    }

    /**
     * Returns the first match in category order, then item order, so with duplicate ids the
     * earlier one wins. Returns null when no item matches.
     */
    public CpItem getCpItem(int id) {
        for (CpCategory c : list) {
            for (CpItem i : c.getList()) {
                if (i.getId() == id) {
                    return i;
                }
            }
        }
        return null;
    }

    public int getCheckId() {
        // Falls back to id 1 when no selection has been stored.
        return (int) SPUtils.get(context, "checkedCompassId", 1);
    }

    public void setCheckId(int checkId) {
        SPUtils.put(context, "checkedCompassId", checkId);
    }

    /**
     * The listener fires only on a successful pick and store. Cancelling does nothing, and an
     * image-read failure only prints the stack trace.
     */
    public void addCustomCompass(OnCustomCompassAddedListener addCustomCompassListener) {
        PictureSelector.create(pickerContext.get())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With setMaxSelectNum(1), the first result is the only selected image.
                        Uri uri = Uri.parse(result.get(0).getAvailablePath());
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            // The id is drawn from 0 to 99999.
                            int id = new Random().nextInt(100000);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", id);
                            jsonObject.put("name", "自定义罗盘");
                            jsonObject.put("image", BitmapUtils.bitmap2Base64(bitmap));

                            // Stored before the listener is notified, so a listener that calls
                            // initCustom sees the new entry.
                            SPUtils.addInArray(context,"customLuopan",jsonObject.toString());
                            addCustomCompassListener.onCustomCompassAdded(id);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
