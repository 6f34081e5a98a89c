/*
 * Screen for saved points (Landmark) and saved lines (LikeTrace), each in its own RecyclerView,
 * with three tabs that choose which lists are visible. currentTabId is the one piece of shared
 * state: applyTabState sets it, and output and handleImport read it to decide whether KML export
 * and import deal with points, lines or both. Both lists are filled asynchronously through DAO
 * Future callbacks into the same List objects the adapters hold. Tapping a point returns its id
 * and coordinates to the caller, and tapping a line posts its JSON on EventBus; both close the
 * screen. A long press on either list asks for confirmation and then deletes the item through the
 * DAO.
 */
package com.jalrinor.fire.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jalrinor.fire.R;
import com.jalrinor.fire.Toasts;
import com.jalrinor.fire.dao.LandmarkDao;
import com.jalrinor.fire.dao.LikeTraceDao;
import com.jalrinor.fire.events.EventMessage;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.Landmark;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.model.local.CollectionDbManager;
import com.jalrinor.fire.ui.adapter.LineListAdapter;
import com.jalrinor.fire.ui.adapter.PointListAdapter;
import com.jalrinor.fire.utils.KMLUtils;
import com.jalrinor.fire.utils.KtFileUtils;
import com.jalrinor.fire.utils.PermissionManager;
import com.jalrinor.fire.utils.utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavActivity extends AppCompatActivity {
    RecyclerView fav_list;
    RecyclerView fav_list_line;
    TabLayout fav_tab;
    LinearLayout fav_point_title;
    LinearLayout fav_line_title;

    /**
     * Created in onCreate and handed to PointListAdapter. Loads later clear and refill this same
     * list rather than replacing it, so the adapter and click positions keep pointing at the data
     * shown.
     */
    List<Landmark> landmarks;
    /**
     * Backing list for LineListAdapter, refilled in place by initLineList and shrunk in place by
     * the delete handler.
     */
    List<LikeTrace> lines = new ArrayList<>();
    View input;
    View output;
    private CollectionDbManager collectionDbManager;
    private LineListAdapter lineListAdapter;
    /**
     * Starts on the points tab, which matches the applyTabState(TAB_POINTS) call made in onCreate.
     */
    private int currentTabId = TAB_POINTS;

    private static final int FILE_PICKER_REQUEST = 1;
    /**
     * These ids are stored on each Tab with setId and read back in onTabSelected; they are not tab
     * positions. For example TAB_ALL is 0, but the "全部" tab sits at index 2.
     */
    private static final int TAB_POINTS = 1; // 点收藏标签页ID
    private static final int TAB_LINES = 2;  // 线收藏标签页ID
    private static final int TAB_ALL = 0;    // 全部标签页ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        this.fav_list = findViewById(R.id.fav_list);
        this.fav_tab = findViewById(R.id.fav_tab);
        this.fav_list_line = findViewById(R.id.fav_list_2);
        fav_point_title = findViewById(R.id.fav_point_title);
        fav_line_title = findViewById(R.id.fav_line_title);
        input = findViewById(R.id.input);
        output = findViewById(R.id.output);
        // Used for bulk KML import and export, while LandmarkDao and LikeTraceDao handle listing
        // and single deletes.
        collectionDbManager = new CollectionDbManager(this);

        fav_list.setLayoutManager(new LinearLayoutManager(this));
        fav_list_line.setLayoutManager(new LinearLayoutManager(this));
        this.landmarks = new ArrayList<>();
        PointListAdapter adapter = new PointListAdapter(this.landmarks);
        this.lineListAdapter = new LineListAdapter(this.lines);
        fav_list.setAdapter(adapter);
        fav_list_line.setAdapter(lineListAdapter);

        // 添加标签页
        fav_tab.addTab(fav_tab.newTab().setText("收藏点").setId(TAB_POINTS));  // index 0
        fav_tab.addTab(fav_tab.newTab().setText("收藏线").setId(TAB_LINES));    // index 1
        fav_tab.addTab(fav_tab.newTab().setText("全部").setId(TAB_ALL));  // index 2

        // The first child of the TabLayout is the strip holding one LinearLayout per tab. Each tab
        // gets WRAP_CONTENT width and 30dp side margins, so tabs size to their text instead of
        // sharing the width equally.
        View tabStrip = fav_tab.getChildAt(0);
        PermissionManager.checkAndRequestPermission(this);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) tabStrip;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View tabView = vg.getChildAt(i);
                if (tabView instanceof LinearLayout) {
                    LinearLayout tabLayout = (LinearLayout) tabView;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();

                    // 以 dp 为单位设置间距（30dp）
                    int margin = utils.dp2px(this, 30);

                    // 设置左右边距
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.setMargins(margin, 0, margin, 0);

                    tabLayout.setLayoutParams(params);
                }
            }
        }


        // The first addTab already selected "收藏点" before this listener existed, so no callback
        // fired for it. That is why applyTabState(TAB_POINTS) is also called directly below.
        fav_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 根据TabId切换显示的列表
                applyTabState(tab.getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 默认选中第一个标签页（收藏点）
        applyTabState(TAB_POINTS);

        // Both loads run asynchronously, so the lists may still be empty when the click listeners
        // below are attached.
        initPointList();
        initLineList();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Constraints", "onItemClick: " + position);
                // position indexes the adapter's backing list, which is this same landmarks list.
                Landmark landmark = landmarks.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", landmark.getLand_id());
                intent.putExtra("lng", landmark.getLongitude());
                intent.putExtra("lat", landmark.getLatitude());
                // The id, longitude and latitude go back to the caller with RESULT_CANCELED as the
                // result code.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });

        // 线列表点击事件
        lineListAdapter.setOnItemClickListener((parent, view, position, id) -> {
            LikeTrace likeTrace = lines.get(position);
            // Posts event code 460 with the line serialised by toJson, then closes the screen and
            // leaves the line to EventBus subscribers.
            EventMessage eventMessage = new EventMessage(460, likeTrace.toJson());
            EventBus.getDefault().post(eventMessage);
            finish();
        });
        lineListAdapter.setLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FavActivity.this,
                        R.style.mAlertDialog);
                builder.setMessage("确定删除该线吗？").setCancelable(true)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by the adapter-supplied id. The list entry is only
                                // removed in onSuccess, so an ignored error leaves the row on
                                // screen.
                                LikeTraceDao.deleteId(id, new Future<Integer>() {
                                    @Override
                                    public void onSuccess(Integer value) {
                                        // position was captured when the long press happened;
                                        // removing it from the shared list and passing the list
                                        // back to setData refreshes the rows.
                                        lines.remove(position);
                                        lineListAdapter.setData(lines);
                                        Toasts.showShort("删除成功");
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

                // 修改dialog中按钮的字体颜色
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                // Returns false, so the long press is reported as not consumed to whatever invoked
                // the listener.
                return false;
            }
        });
        adapter.setLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FavActivity.this,
                        R.style.mAlertDialog);
                builder.setMessage("确定删除该点吗？").setCancelable(true)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LandmarkDao.deleteId(id, new Future<Integer>() {
                                    @Override
                                    public void onSuccess(Integer value) {
                                        Toasts.showShort("删除成功");
                                        // Posts the same code 456 with "1" that importPoints posts
                                        // after an import, before the entry is removed locally.
                                        EventBus.getDefault().post(new EventMessage(456,"1"));
                                        landmarks.remove(position);
                                        adapter.setData(landmarks);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

                // 修改dialog中按钮的字体颜色
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                return false;
            }
        });
    }


    /**
     * Fetches all landmarks asynchronously and, on success, replaces the contents of the shared
     * list in place before notifying fav_list's adapter. Errors are ignored, so the list keeps its
     * previous contents.
     */
    private void initPointList() {

        LandmarkDao.list(new Future<List<Landmark>>() {
            @Override
            public void onSuccess(List<Landmark> value) {
                landmarks.clear();
                landmarks.addAll(value);
                fav_list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 初始化线列表
     */
    private void initLineList() {
        // Fetches all saved lines asynchronously and replaces the shared list's contents on
        // success; on error the list stays as it was.
        LikeTraceDao.list(new Future<List<LikeTrace>>() {
            @Override
            public void onSuccess(List<LikeTrace> value) {
                lines.clear();
                lines.addAll(value);
                // Passes the same list object the adapter already holds, which makes setData work
                // as the refresh call.
                lineListAdapter.setData(lines);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void back(View view) {
        finish();
    }

    // 导入导出按钮方法
    public void output(View view) {
        // Files go to the public Downloads directory as fixed names points.kml and lines.kml,
        // which matches the paths shown in the success toasts.
        String downloadPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        try {
            // 根据标签页状态决定导出内容
            switch (currentTabId) {
                case TAB_POINTS:
                // default shares the points branch, so any unexpected tab id exports points.
                default:
                    // 当前在"收藏点"标签页，导出所有点
                    com.alibaba.fastjson.JSONArray points = collectionDbManager.listPointsAsJsonArray();
                    String pointsFilePath = downloadPath + "/points.kml";
                    KMLUtils.generatePointsFromJSONArray(points, pointsFilePath);
                    Toasts.showShort("导出成功，文件位于 sdcard/Download/points.kml");
                    break;

                case TAB_LINES:
                    // 当前在"收藏线"标签页，导出所有线
                    com.alibaba.fastjson.JSONArray lines = collectionDbManager.listLinesAsJsonArray();
                    String linesFilePath = downloadPath + "/lines.kml";
                    KMLUtils.generateLineFromJSONArray(lines, linesFilePath);
                    Toasts.showShort("导出成功，文件位于 sdcard/Download/lines.kml");
                    break;

                // Points are written first. If that step throws, lines.kml is never written and
                // only the single failure toast appears.
                case TAB_ALL:
                    // 当前在"全部"标签页，导出所有点和线
                    com.alibaba.fastjson.JSONArray pointsAll = collectionDbManager.listPointsAsJsonArray();
                    String pointsFilePathAll = downloadPath + "/points.kml";
                    KMLUtils.generatePointsFromJSONArray(pointsAll, pointsFilePathAll);

                    com.alibaba.fastjson.JSONArray linesAll = collectionDbManager.listLinesAsJsonArray();
                    String linesFilePathAll = downloadPath + "/lines.kml";
                    KMLUtils.generateLineFromJSONArray(linesAll, linesFilePathAll);

                    Toasts.showShort("导出成功，文件位于 sdcard/Download/points.kml 和 lines.kml");
                    break;
            }
        } catch (Exception e) {
            // Any exception from the database read or the KML writing ends up here, with one
            // generic toast and the stack trace printed.
            Toasts.showShort("导出失败");
            e.printStackTrace();
        }
    }

    public void input(View view) {
        // 调用系统文件选择器选择 kml文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Filters the picker to the KML MIME type, and CATEGORY_OPENABLE asks for results that can
        // be opened as a stream.
        intent.setType("application/vnd.google-earth.kml+xml");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // The result comes back to onActivityResult under FILE_PICKER_REQUEST. If no app can
            // handle the intent, the catch shows a hint instead of crashing.
            startActivityForResult(Intent.createChooser(intent, "选择KML文件"), FILE_PICKER_REQUEST);
        } catch (ActivityNotFoundException ex) {
            Toasts.showShort("请安装文件管理器");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes and cancelled picks. A null intent ends processing without
        // any message.
        if (requestCode == FILE_PICKER_REQUEST && resultCode == RESULT_OK) {
            if (data == null) return;

            Uri uri = data.getData();
            try {
                // 尝试获取真实路径
                String path = KtFileUtils.getRealPathFromURI(uri);
                if (path != null && path.toLowerCase().endsWith(".kml")) {
                    // 文件在可访问路径，直接解析
                    handleImport(path);
                } else {
                    // 处理不可访问的URI或非kml文件
                    CrashReport.postCatchedException(new Exception("非kml文件 " + path));
                    Toasts.showShort("请选择KML文件");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Catches failures from path conversion and from the whole import in handleImport,
                // reports them to CrashReport and shows the exception message.
                CrashReport.postCatchedException(e);
                Toasts.showShort("导入失败：" + e.getMessage());
            }
        }
    }

    /**
     * 文件导入处理 - 根据标签页状态决定导入内容
     */
    private void handleImport(String filePath) {
        // 根据当前视图状态决定导入内容
        switch (currentTabId) {
            case TAB_POINTS:
            // default shares the points branch, so any unexpected tab id imports points.
            default:
                // 当前在"收藏点"标签页，只导入点
                com.alibaba.fastjson.JSONArray jsonArray = KMLUtils.parseKMLToJSONArray(filePath);
                importPoints(jsonArray);
                break;

            case TAB_LINES:
                // 当前在"收藏线"标签页，只导入线
                importLines(filePath);
                break;

            case TAB_ALL:
                // 当前在"全部"标签页，有点数据则导入点，否则导入线
                JSONArray jsonArray2 = KMLUtils.parseKMLToJSONArray(filePath);
                if (!jsonArray2.isEmpty()) {
                    importPoints(jsonArray2);
                } else {
                    importLines(filePath);
                }
        }
    }

    /**
     * 根据标签页ID应用UI状态
     */
    private void applyTabState(int tabId) {
        // Stored before the UI changes so that later output and handleImport calls act on the tab
        // the user now sees.
        currentTabId = tabId;

        switch (tabId) {
            case TAB_POINTS: // 收藏点
            // Unknown ids fall through to the points layout, which keeps the view consistent with
            // the points default used in output and handleImport.
            default:
                fav_point_title.setVisibility(View.VISIBLE);
                fav_list.setVisibility(View.VISIBLE);
                fav_line_title.setVisibility(View.GONE);
                fav_list_line.setVisibility(View.GONE);
                break;

            case TAB_LINES: // 收藏线
                fav_point_title.setVisibility(View.GONE);
                fav_list.setVisibility(View.GONE);
                fav_line_title.setVisibility(View.VISIBLE);
                fav_list_line.setVisibility(View.VISIBLE);
                break;

            case TAB_ALL: // 全部
                fav_point_title.setVisibility(View.VISIBLE);
                fav_list.setVisibility(View.VISIBLE);
                fav_line_title.setVisibility(View.VISIBLE);
                fav_list_line.setVisibility(View.VISIBLE);
                break;
        }

        // 所有标签页都显示导入/导出按钮
        input.setVisibility(View.VISIBLE);
        output.setVisibility(View.VISIBLE);
    }


    /**
     * 导入点到数据库的辅助方法
     */
    private void importPoints(com.alibaba.fastjson.JSONArray pointsArray) {
        // A null or empty parse result stops here with a toast and leaves the database untouched.
        if (pointsArray == null || pointsArray.isEmpty()) {
            Toasts.showShort("未找到有效的标点数据");
            return;
        }

        // The returned count drives the toast: for example 3 gives "成功导入 3 个新坐标点", and 0 gives the
        // message saying every point already exists.
        int importedCount = collectionDbManager.importPoints(pointsArray);

        // 刷新点列表
        initPointList();

        // 通知其他页面刷新标点
        EventBus.getDefault().post(new EventMessage(456, "1"));

        if (importedCount > 0) {
            Toasts.showShort("成功导入 " + importedCount + " 个新坐标点");
        } else {
            Toasts.showShort("所有坐标点已存在");
        }
    }

    /**
     * 导入线到数据库的辅助方法
     */
    private void importLines(String filePath) {
        // 只尝试解析线数据
        com.alibaba.fastjson.JSONArray linesArray = KMLUtils.parseLineKMLToJSONArray(filePath);

        if (linesArray == null || linesArray.isEmpty()) {
            Toasts.showShort("未找到有效的线路数据");
            return;
        }

        // Same count rule as for points: zero means no new line was stored, and initLineList then
        // reloads the shared list.
        int importedCount = collectionDbManager.importLines(linesArray);

        // 刷新线列表
        initLineList();

        if (importedCount > 0) {
            Toasts.showShort("成功导入 " + importedCount + " 条线路");
        } else {
            Toasts.showShort("所有线路已存在");
        }
    }

}
