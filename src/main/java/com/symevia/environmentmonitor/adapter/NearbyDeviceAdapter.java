/*
 * Lists Wi-Fi scan results by SSID in a RecyclerView, showing one placeholder row while its own
 * list is empty. The adapter owns that list, which starts empty. updateData replaces the contents,
 * appendData adds to them and clearData empties them, and each change triggers a refresh. A tap on
 * a row passes the row view and its position to the listener set through setOnItemClickListener.
 */
package com.symevia.environmentmonitor.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.R;

import java.util.ArrayList;
import java.util.List;

public class NearbyDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is never null, so the size checks below need no null test. Entries are copied into
     * it by addAll, so later changes to a caller's list are not seen here.
     */
    private List<ScanResult> lists = new ArrayList<>();

    private Context context;

    private OnItemClickListener mClickListener;

    private int No_Equipment = 0;
    private int Equipment = 1;


    public NearbyDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Clears, with a notify, and then appends; a null or empty list leaves the placeholder row.
     */
    public void updateData(List<ScanResult> scanResults) {
        lists.clear();
        notifyDataSetChanged();
        // When the new list is non-empty, appendData sends a second refresh after the one sent for
        // clearing.
        appendData(scanResults);
    }

    public void clearData() {
        lists.clear();
        notifyDataSetChanged();
    }

    public void appendData(List<ScanResult> scanResults) {
        // Null or empty input changes nothing and sends no refresh.
        if (null == scanResults || scanResults.isEmpty())
            return;
        // New results go after the existing ones without checking for duplicates. Appending the
        // same 2 results twice gives 4 rows.
        lists.addAll(scanResults);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list gives the placeholder type, matching the single row that getItemCount
        // reports.
        if (lists.size() < 1) {
            return No_Equipment;
        } else {
            return Equipment;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (No_Equipment == viewType) {
            View view = View
                    .inflate(parent.getContext(), R.layout.items_nearby_noequipment, null);
            return new NoDeviceHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.items_nearby_equipment, null);
            return new DeviceHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeviceHolder) {
            DeviceHolder deviceHolder = (DeviceHolder) holder;
            // A DeviceHolder is only created when the list is non-empty, so this check passes for
            // every bound result row.
            if (lists.size() > 0) {
                deviceHolder.tvName.setText(lists.get(position).SSID);
                deviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the tapped row view and the position bound here.
                        mClickListener.onItemClick(v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder; otherwise there is one row per
        // result.
        return lists.size() == 0 ? 1 : lists.size();
    }

    class DeviceHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public DeviceHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_nearby_equipment_name);
        }
    }


    class NoDeviceHolder extends RecyclerView.ViewHolder {

        public NoDeviceHolder(View itemView) {
            super(itemView);
        }
    }

    // 自定义的 接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
