/*
 * Shows ShareFan rows in a RecyclerView and keeps the items in its own list, which setData either
 * appends to or clears first. Each bind masks the phone, formats the commission to two decimals
 * and turns the registration timestamp into a yyyy-MM-dd date. Parse failures are logged and
 * replaced by a fallback rather than thrown.
 */
package com.jalrinor.fire.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrinor.fire.R
import com.jalrinor.fire.model.ShareFan

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareFanAdapter : RecyclerView.Adapter<ShareFanAdapter.ViewHolder>() {

    private val dataList = ArrayList<ShareFan>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val tag = "ShareFanAdapter"

    /**
     * With reset false the items are appended to the rows already shown. Reset with an empty list
     * clears every row.
     */
    fun setData(list: List<ShareFan>, reset: Boolean) {
        if (reset) dataList.clear()
        if (list.isNotEmpty()) dataList.addAll(list)
        Log.i(tag, "更新拉新列表数据: reset=$reset size=${dataList.size}")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_share_fan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fan = dataList[position]
        holder.name.text = maskPhone(fan.phone)
        holder.amount.text = "佣金：¥ ${formatAmount(fan.price)}"
        holder.date.text = formatDate(fan.register_time)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * "12.345" rounds half-up to "12.35" and "7" becomes "7.00"; any text BigDecimal rejects shows
     * as "0.00".
     */
    private fun formatAmount(raw: String): String = try {
        BigDecimal(raw).setScale(2, RoundingMode.HALF_UP).toPlainString()
    } catch (e: Exception) {
        Log.w(tag, "金额格式化失败 raw=$raw", e)
        "0.00"
    }

    private fun formatDate(raw: String): String = try {
        val num = raw.toDouble()
        // Values up to 1e12 are taken as seconds, larger ones as milliseconds
        val millis = if (num > 1_000_000_000_000) num.toLong() else (num * 1000).toLong()
        dateFormat.format(Date(millis))
    } catch (e: Exception) {
        Log.w(tag, "日期格式化失败 raw=$raw", e)
        ""
    }

    private fun maskPhone(phone: String): String {
        // Input of seven or more characters keeps its first three and last four, so "12345678901"
        // becomes "123****8901"; shorter input is returned unchanged.
        if (phone.length < 7) return phone
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_fan_name)
        val amount: TextView = itemView.findViewById(R.id.tv_fan_amount)
        val date: TextView = itemView.findViewById(R.id.tv_fan_date)
    }
}
