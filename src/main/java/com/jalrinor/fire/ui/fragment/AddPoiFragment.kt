/*
 * Edits one map point held in an AddPoiViewModel shared with the host activity. The screen has a
 * name field, an icon picker, navigate and copy actions for the x/y coordinates, and delete, save
 * and cancel buttons. Save inserts a new Landmark through LandmarkDao when the id is null or 0,
 * and edits the existing one otherwise. Delete removes the point by id after a confirmation
 * dialog. Results leave the fragment as EventBus posts: each name edit posts an EventMessage with
 * code 457 and the text, and dismiss posts code 458 with a success flag.
 */
package com.jalrinor.fire.ui.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.dao.LandmarkDao
import com.jalrinor.fire.databinding.FragmentAddPoiBinding
import com.jalrinor.fire.events.EventMessage
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.Landmark
import com.jalrinor.fire.ui.adapter.RecyclerImageViewAdapter
import com.jalrinor.fire.utils.PermissionManager
import org.greenrobot.eventbus.EventBus

/**
 * Registers itself as the TextWatcher of the name field, so typing is forwarded through
 * onTextChanged.
 */
class AddPoiFragment : Fragment(), TextWatcher {
    //绑定layout布局
    private var binding: FragmentAddPoiBinding? = null

    //创建AddPoiViewModel对象，与activity共享
    private val sharedAddPoiViewModel: AddPoiViewModel by activityViewModels()

    //适配器
    private var adapter: RecyclerImageViewAdapter? = null

    //点位图标
    private val count = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPoiBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initIconList runs before the iconId observer is added, so the adapter exists when the
        // observer first receives the current value.
        binding?.apply {
            // Specify the current fragment as the lifecycle owner
            lifecycleOwner = viewLifecycleOwner

            // Assign the view model to a property in the binding class
            viewModel = sharedAddPoiViewModel

            // Assign the fragment
            addPoiFragment = this@AddPoiFragment

            initBtns()
            //点位图标初始化
            initIconList()
            //设置z值初始值
            sharedAddPoiViewModel.setZ(0.0)
            Log.e("cvcvc", "xxx")
            // The watcher is attached before setText, so loading the stored name posts a 457
            // event, as does every later update from the name observer.
            etPoiName.addTextChangedListener(this@AddPoiFragment);
            Log.e("cao", "sharedAddPoiViewModel.name.value" + sharedAddPoiViewModel.name.value)
            Log.e("cao", "sharedAddPoiViewModel.id.value" + sharedAddPoiViewModel.id.value)
            etPoiName.setText(sharedAddPoiViewModel.name.value)
            // LiveData also delivers the current value once the owner starts, so the field can be
            // set twice with the same name.
            sharedAddPoiViewModel.name.observe(lifecycleOwner!!){
                etPoiName.setText(it)

            }
            sharedAddPoiViewModel.iconId.observe(lifecycleOwner!!){
                adapter?.updateSelectedIcon(it)
            }
        }

    }

    private fun initIconList() {
        adapter = RecyclerImageViewAdapter(count + 1)
        // The clicked position is both highlighted and stored as the icon id, so the icon id
        // equals the list position.
        adapter!!.setOnItemClickListener { _, _, position, _ ->
            adapter!!.updateSelectedIcon(position)
            sharedAddPoiViewModel.setIconId(position)
        }
        val manager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.pointIconList?.setLayoutManager(manager)
        binding?.pointIconList?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        binding = null
    }

    private fun initBtns() {
        //导航按钮
        //导航按钮点击后进行外部导航
        binding?.llPoiNav?.setOnClickListener {
            //获取经度、纬度
            val x = sharedAddPoiViewModel.x.value!!.toDouble()
            val y = sharedAddPoiViewModel.y.value!!.toDouble()
            //导航
            val uri = Uri.parse("geo:" + y + "," + x + "?q=" + y + "," + x)
            val it = Intent(Intent.ACTION_VIEW, uri)
            // Without an app that handles geo URIs, startActivity throws; the catch shows a toast
            // instead.
            try {
                startActivity(it)
            } catch (e: java.lang.Exception) {
                Toasts.showShort("\u672a\u627e\u5230\u53ef\u7528\u7684\u5bfc\u822a\u5e94\u7528")
            }
        }
        //复制按钮
        binding?.tvCopy?.setOnClickListener {
            val cm: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val x = sharedAddPoiViewModel.x.value!!.toDouble()
            val y = sharedAddPoiViewModel.y.value!!.toDouble()
            // The clipboard text is x then y; for example, x 120.5 and y 30.2 give "120.5,30.2".
            val coordinate = "$x,$y"
            val mClipData = ClipData.newPlainText("label", coordinate)
            cm.primaryClip = mClipData
            Toasts.showShort("\u5df2\u590d\u5236")

        }
        // The copy icon repeats the text copy button's behaviour.
        binding?.ivCopy?.setOnClickListener {
            val cm: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val x = sharedAddPoiViewModel.x.value!!.toDouble()
            val y = sharedAddPoiViewModel.y.value!!.toDouble()
            val coordinate = "$x,$y"
            val mClipData = ClipData.newPlainText("label", coordinate)
            cm.primaryClip = mClipData
            Toasts.showShort("\u5df2\u590d\u5236")

        }
        //删除按钮，判断状态来显示
        binding?.mbtnDelete?.setOnClickListener {
            // The action runs only when the positive button is tapped, and nothing is deleted if
            // id is null.
            showDialog("\u662f\u5426\u5220\u9664" + sharedAddPoiViewModel.name.value + "?") {
                getId()
                sharedAddPoiViewModel.id.value?.let {
                    LandmarkDao.deleteId(it, object : Future<Int> {
                        override fun onSuccess(result: Int?) {
                            Toasts.showShort("\u5220\u9664\u6210\u529f")
                            // dismiss(true) is posted only after the DAO reports success; a
                            // failure only shows a toast with the exception.
                            dismiss(true)
                        }
                        override fun onError(e: Exception) {
                            Toasts.showShort("\u5220\u9664\u5931\u8d25" + e)
                        }
                    })
                }

            }
        }
        //新点位（id为0）时隐藏删除按钮
        binding?.mbtnDelete?.visibility =
            if (sharedAddPoiViewModel.id.value?.toInt() == 0) View.GONE else View.VISIBLE
        //保存按钮
        binding?.mbtnSave?.setOnClickListener {

            // Nothing is saved unless PermissionManager reports the permission as granted.
            if (PermissionManager.checkAndRequestPermission(activity)){
                val name = binding!!.etPoiName.text.toString()
                val x = sharedAddPoiViewModel.x.value!!.toDouble()
                val y = sharedAddPoiViewModel.y.value!!.toDouble()
                // Because of the !! calls, x, y, iconId and z must be set in the view model, or
                // the click throws.
                val iconId = sharedAddPoiViewModel.iconId.value!!.toInt()
                val z = sharedAddPoiViewModel.z.value!!.toDouble()
                Log.e(ContentValues.TAG, "initBtns: $z")
                // A NaN z is stored as 1.0; z is reset to 0.0 in onActivityCreated, so it stays
                // 0.0 unless something changes it.
                val zValue = if (z.isNaN()) 1.0 else z
                // A null or 0 id means a new point, which gets the current time in milliseconds as
                // its id; any other id is kept and leads to edit below.
                val id = if (sharedAddPoiViewModel.id?.value != null && sharedAddPoiViewModel.id?.value != 0L) {
                    sharedAddPoiViewModel.id?.value!!
                } else {
                    //点位不存在时，创建新点位
                    System.currentTimeMillis()
                }
                val landmark = Landmark(iconId,name,x, y, zValue, id)

                Log.e(ContentValues.TAG, "initBtns: ${landmark.toJson()}")
                //点位存在时
                if (sharedAddPoiViewModel.id?.value != null && sharedAddPoiViewModel.id?.value != 0L) {
                    LandmarkDao.edit(landmark, object : Future<String> {
                        override fun onError(e: Exception?) {
                            Toasts.showShort(e.toString())
                        }

                        override fun onSuccess(result: String?) {
                            Toasts.showShort("\u4fdd\u5b58\u6210\u529f")
                            //点位保存成功需要隐藏弹出的窗口
                            dismiss(true)
                            // The watcher is removed before clearing, so the clear does not post
                            // an empty name as a 457 event.
                            binding!!.etPoiName.removeTextChangedListener(this@AddPoiFragment)
                            binding!!.etPoiName.text.clear()
                        }

                    })
                }

                else {
                //new POI
                LandmarkDao.insert(landmark,object : Future<String>{
                    // Insert success follows the same steps as edit success: dismiss, detach the
                    // watcher, then clear the field.
                    override fun onSuccess(result: String?) {
                        Toasts.showShort("\u4fdd\u5b58\u6210\u529f")
                        //点位保存成功需要隐藏弹出的窗口
                        dismiss(true)
                        binding!!.etPoiName.removeTextChangedListener(this@AddPoiFragment)
                        binding!!.etPoiName.text.clear()
                    }
                    override fun onError(e: Exception?) {
                        Toasts.showShort(e.toString())
                    }

                })
            }

            }


        }
        //取消按钮
        binding?.mbtnCancel?.setOnClickListener {

            //取消时隐藏弹出窗口，不作任何修改
            dismiss(false)
        }
    }

    /**************Dialog**************/
    private fun showDialog(
        str: String,
        //无返回值lambda表达式
        action: () -> Unit
    ) {
        //自定义style
        val builder = AlertDialog.Builder(activity, R.style.mAlertDialog)
        builder.setMessage(str).setCancelable(true)
            //action在确认点击时执行
            .setPositiveButton("\u662f") { dialog1, id -> action() }
            .setNegativeButton("\u53d6\u6d88") { dialog12, id -> dialog12.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
        // getButton returns the buttons only after show(), so the colours are set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }
    /**************activity关闭，数据发送**************/
    fun dismiss(success: Boolean) {
        // The success flag travels as the string "true" or "false" in an event with code 458.
        val eventMessage = EventMessage(
            458,
            success.toString()
        )
        //向事件携带了广播
        EventBus.getDefault().post(eventMessage)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each change posts the full current text, not just the changed span; typing "ab" posts "a"
     * and then "ab".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        s?.toString()?.let {
            val eventMessage = EventMessage(
                457,
                it
            )
            Log.e("it", it)
            //向事件携带了广播
            EventBus.getDefault().post(eventMessage)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the activity-scoped view model.
         */
        fun newInstance(): AddPoiFragment {
            return AddPoiFragment()
        }
    }
}
