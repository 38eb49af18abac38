/*
 * Shows Bluetooth scan results in a RecyclerView. Each row holds the device name followed by the
 * last 8 characters of its address, with an icon picked from the device type string given at
 * construction. A null or empty list shows a single placeholder row. The caller passes in the list
 * through notifyDataSetChanged(List), which replaces the held list and refreshes the view. A row
 * tap reports its position to the listener from setOnItemClickListener, so set the listener before
 * rows can be tapped.
 */
package com.symevia.environmentmonitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.R;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

public class NearByBluetoothAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchResult> mDataList;
    private OnItemClickListener mClickListener;

    /**
     * These are the view type ids: getItemViewType returns one of them, and onCreateViewHolder
     * picks a layout by comparing against them.
     */
    private int No_Equipment = 0;
    private int Equipment = 1;

    private String deviceType;

    public NearByBluetoothAdapter(Context context, String deviceType) {
        this.context = context;
        this.deviceType = deviceType;
    }

    /**
     * This stores the given list itself, not a copy, so the rows reflect that list as it stands
     * whenever they are next bound.
     */
    public void notifyDataSetChanged(List<SearchResult> list) {
        this.mDataList = list;
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder layout is used only when the data is null or empty.
        if (No_Equipment == viewType) {
            View view = View.inflate(context, R.layout.items_nearby_noequipment, null);
            return new NearByBluetoothAdapter.NoViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.items_nearby_equipment, null);
            return new NearByBluetoothAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A placeholder holder gets no binding; only real result rows are filled in.
        if (holder instanceof NearByBluetoothAdapter.ViewHolder) {
            if (mDataList.size() > 0) {

                NearByBluetoothAdapter.ViewHolder deviceHolder = (NearByBluetoothAdapter.ViewHolder) holder;

                if (mDataList.size() > 0) {

                    // "00" shows icon_dev3 and "01" shows icon_dev4. Any other type leaves
                    // whatever image the layout or a recycled holder already had.
                    if (TextUtils.equals("00", deviceType)) {
                        deviceHolder.imgFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dev3));
                    } else if (TextUtils.equals("01", deviceType)) {
                        deviceHolder.imgFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dev4));
                    }

                    String macAddress = mDataList.get(position).getAddress();

                    // 名称后只显示地址的最后8位
                    if ((macAddress).length() > 8) {
                        // For example, a 17-character address "AA:BB:CC:DD:EE:FF" is cut from
                        // index 9 to 17, giving "DD:EE:FF" after the name. An address of 8 or
                        // fewer characters is appended whole.
                        macAddress = macAddress.substring((macAddress).length() - 8, (macAddress).length());
                        deviceHolder.tvName.setText(mDataList.get(position).getName() + macAddress);

                    } else {
                        deviceHolder.tvName.setText(mDataList.get(position).getName() + macAddress);
                    }

                    // The click reports the position this row was bound at.
                    deviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClickListener.onItemClick(position);
                        }
                    });
                }
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Null or empty data gives the placeholder type, which matches getItemCount returning 1 in
        // that case.
        if (mDataList == null || mDataList.size() < 1) {
            return No_Equipment;
        } else {
            return Equipment;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 results give 3 rows, while null or 0 results give one placeholder row.
        return mDataList == null || mDataList.size() == 0 ? 1 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final ImageView imgFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_nearby_equipment_name);
            imgFlag = itemView.findViewById(R.id.img_flag);
        }
    }


    class NoViewHolder extends RecyclerView.ViewHolder {

        public NoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    // 自定义的 接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
