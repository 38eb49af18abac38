/*
 * Shows Wi-Fi scan results as a list, one row per ScanResult, held in a private copy that the
 * caller refreshes through notifyDataSetChanged(list). Each row's name colour and status text
 * depend on the result's band and on whether PreferenceDao holds a non-blank value under that
 * SSID. Every row passes taps to the listener set with setOnItemClickListener.
 */
package com.symevia.environmentmonitor.adapter

import android.content.Context
import android.net.wifi.ScanResult
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symevia.environmentmonitor.R
import com.symevia.environmentmonitor.preferences.PreferenceDao

class WifiAdapter(var context: Context) : RecyclerView.Adapter<WifiAdapter.ViewHolder>() {
    private val mDataList = arrayListOf<ScanResult>()
    private var mClickListener: OnItemClickListener? = null

    /**
     * Copies the given results into the adapter's own list and redraws every row; null leaves the
     * list empty.
     */
    fun notifyDataSetChanged(dataList: List<ScanResult>?) {
        mDataList.clear()
        dataList?.let { mDataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = mDataList[position]
        holder.tvWifiName.text = result.SSID.toString() + ""

        holder.tvWifiState.setTextColor(context.resources.getColor(R.color.color_808080))


        // Frequency is in MHz, so a 5180 result takes this branch and shows the notice that 5G
        // Wi-Fi is not supported, while a 2437 result takes the other branch.
        if (result.frequency > 4000) {
            holder.tvWifiName.setTextColor(context.resources.getColor(R.color.color_808080))
            holder.tvWifiState.text = "此设备暂时不支持5GWIFI"

            holder.itemView.setOnClickListener {
                mClickListener?.onItemClick(result.SSID)
            }
        } else {
            // Both branches set the name colour and the status text, so a recycled row never keeps
            // the previous result's state.
            holder.tvWifiName.setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.setOnClickListener {
                mClickListener?.onItemClick(result.SSID)
            }

            // A non-blank value stored under the SSID marks the network as saved.
            val str = PreferenceDao.getInstans(context).getStringValue(result.SSID)
            if (!TextUtils.isEmpty(str.trim())) {
                holder.tvWifiState.text = "已保存"
            } else {
                holder.tvWifiState.text = ""
            }

        }

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWifiName: TextView = itemView.findViewById(R.id.tv_wifi_name)
        var tvWifiState: TextView = itemView.findViewById(R.id.tv_wifi_state)
    }

    interface OnItemClickListener {
        fun onItemClick(ssid: String)
    }
}
