/*
 * Fills a RecyclerView of environment-monitor device cards from a list of EnviromentInfoModel,
 * picking one of three card layouts from each entry's numeric type string. When the list is null
 * or empty it shows a single placeholder row with an add-device button instead. The list arrives
 * through notifyDataSetChanged(List), and getItemCount, getItemViewType and onCreateViewHolder all
 * treat an empty list as exactly one NO_DATA row. Each holder sorts readings into green, orange or
 * red bands by fixed thresholds and writes the formatted values. It also wires its clickable areas
 * to the one shared OnItemClickListener, passing an operation constant and the bound position.
 */
package com.symevia.environmentmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.entity.EnviromentInfoModel;
import com.symevia.environmentmonitor.utils.ToastUtil;

import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type so that four unrelated holder classes can share one
 * adapter; onBindViewHolder tells them apart with instanceof checks.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every click from every row. type tells the actions apart: 1 rename, 2 delete, 3
     * the bo_layout area, 4 the whole card, 5 add device from the placeholder row. The position is
     * the index in the current list.
     */
    public interface OnItemClickListener {
        //功能
        void onItemClick(int type, int position);
    }

    /**
     * Set only through setOnItemClickListener; every click handler below dereferences it directly,
     * so it must be assigned before the user can tap a row.
     */
    private OnItemClickListener mClickListener;
    /**
     * Used both to inflate every row layout and to resolve every color resource in the bind
     * methods.
     */
    private Context mContext;
    /**
     * Null until the first notifyDataSetChanged(List) call, so a freshly built adapter shows the
     * no-data placeholder.
     */
    private List<EnviromentInfoModel> mDataList;

    /**
     * Only the context is taken here; the data list is supplied later through
     * notifyDataSetChanged(List).
     */
    public HomeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Overload that swaps in a new list and then triggers the framework's full rebind, so every
     * visible row is rebuilt with its new position and type.
     */
    public void notifyDataSetChanged(List<EnviromentInfoModel> dataList) {
        // Keeps the caller's list reference rather than a copy, so changes the caller makes to
        // that list show up on the next bind or count query.
        this.mDataList = dataList;
        // super is needed here because a bare notifyDataSetChanged() call would resolve to the
        // framework's no-argument method on this object anyway; super just makes the target
        // explicit.
        super.notifyDataSetChanged();
    }

    /**
     * A single listener serves all rows; calling this again replaces the previous listener for
     * clicks made after that point.
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 这个方法根据数组判断 获得不同的Type 了来加载不同的布局
     */
    @Override
    public int getItemViewType(int position) {
        // Empty and null lists both map to NO_DATA, which matches getItemCount returning 1 so
        // position 0 is always valid here.
        if (mDataList == null||mDataList.size() < 1) return Constants.NO_DATA;
        else {
            // The type string is parsed on each comparison; a non-numeric or null type throws from
            // parseInt and is not caught in this method.
            if (Integer.parseInt(mDataList.get(position).getType()) == Constants.SQUARE)
                return Constants.SQUARE;
            else if (Integer.parseInt(mDataList.get(position).getType()) == Constants.RECTANGLE_BLUETOOTH)
                return Constants.RECTANGLE_BLUETOOTH;
            else if (Integer.parseInt(mDataList.get(position).getType()) == Constants.RECTANGLE_OTHER)
                return Constants.RECTANGLE_OTHER;
            // An entry whose parsed type matches none of the three constants falls back to the
            // base adapter's value (0 by default). Unless that equals one of the constants,
            // onCreateViewHolder's final branch gives such a row the no-data layout.
            return super.getItemViewType(position);
        }
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView itself adds the view; the parent is
     * still passed so the layout params from the XML are honored.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch mirrors one case of getItemViewType; the inflated layout and the holder
        // class must stay paired, because each holder looks up the view ids its own layout
        // provides.
        if (Constants.SQUARE == viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_data_square, parent, false);
            return new SquareViewHolder(rootView);
        } else if (Constants.RECTANGLE_BLUETOOTH == viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_data_rectangle_bluetooth, parent, false);
            return new RectangleBluetoothViewHolder(rootView);
        } else if (Constants.RECTANGLE_OTHER == viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_data_rectangle_other, parent, false);
            return new RectangleOtherViewHolder(rootView);
        } else {
            // Catches NO_DATA and any other unmatched view type.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_nodata, parent, false);
            return new NoViewHolder(rootView);
        }
    }

    /**
     * Dispatches on the concrete holder class rather than on the view type, so each holder is
     * bound with the data its own layout can show.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These three branches read mDataList.get(position), which relies on getItemViewType
        // having produced a data holder only when the list is non-empty.
        if (holder instanceof RectangleOtherViewHolder) {
            ((RectangleOtherViewHolder) holder).bind(mDataList.get(position), position,mDataList.size());
        } else if (holder instanceof RectangleBluetoothViewHolder) {
            ((RectangleBluetoothViewHolder) holder).bind(mDataList.get(position), position,mDataList.size());
        } else if (holder instanceof SquareViewHolder) {
            ((SquareViewHolder) holder).bind(mDataList.get(position), position,mDataList.size());
        } else if (holder instanceof NoViewHolder) {
            ((NoViewHolder) holder).bind();
        }
    }

    /**
     * Never returns 0, so the list always has at least one row for the placeholder.
     */
    @Override
    public int getItemCount() {
        // For a list of 3 devices this returns 3; for null or an empty list it falls through and
        // returns 1.
        if (mDataList != null && mDataList.size() != 0) return mDataList.size();
        // This one row is the NO_DATA placeholder that getItemViewType assigns to position 0.
        return 1;
    }

    /**
     * 这个是 无设备 时显示的布局
     */
    class NoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in bind rather than in the constructor.
         */
        private Button add_device_button;

        public NoViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The button is looked up and its listener attached on every bind. It sends type 5 with
         * position 0, because the placeholder has no data index.
         */
        public void bind() {
            // findViewById runs again on every bind; the result is the same view each time for
            // this holder's itemView.
            add_device_button= itemView.findViewById(R.id.add_device_button);

            add_device_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(Constants.OPERATE_TYPE_NO_DEVICES, 0);//添加设备
                }
            });
        }
    }

    /**
     * 这个是 方形 数据
     */
    class SquareViewHolder extends RecyclerView.ViewHolder {
        //甲醛数
        private TextView p1;
        //一小时的甲醛数
        private TextView p2;
        //TVOC
        private TextView p3;
        //八小时的TVOC
        private TextView p4;
        //环境名字
        private TextView pm25_name;
        //pm25数值
        private TextView pm25_value;
        //甲醛名字
        private TextView hcho_name;
        //甲醛数值
        private TextView hcho_value;
        private TextView temp_name;
        private TextView temp_value;
        private TextView hum_name;
        private TextView hum_value;
        //圆
        private View round;
        //布局
        private RelativeLayout modify_name,delete, bo_layout;
        //名字
        private EditText equipment_name;
        //设备状态
        private TextView tvDevstate;
        private View view_devstate;
        //电池电量
        private TextView tvElectric;
        //卡片点击
        private CardView main;

        /**
         * All view lookups happen once per holder, since holders are reused across positions by
         * RecyclerView.
         */
        public SquareViewHolder(@NonNull View itemView) {
            super(itemView);
            p1 = itemView.findViewById(R.id.p1);
            p2 = itemView.findViewById(R.id.p2);
            p3 = itemView.findViewById(R.id.p3);
            p4 = itemView.findViewById(R.id.p4);
            equipment_name= itemView.findViewById(R.id.equipment_name);
            main = itemView.findViewById(R.id.main);
            modify_name=itemView.findViewById(R.id.modify_name);
            delete=itemView.findViewById(R.id.delete);
            tvDevstate = itemView.findViewById(R.id.tv_devstate);
            tvElectric = itemView.findViewById(R.id.tv_electric);
            pm25_name=itemView.findViewById(R.id.pm25_name);
            pm25_value=itemView.findViewById(R.id.pm25_value);
            hcho_name=itemView.findViewById(R.id.hcho_name);
            hcho_value=itemView.findViewById(R.id.hcho_value);
            temp_name=itemView.findViewById(R.id.temp_name);
            temp_value=itemView.findViewById(R.id.temp_value);
            hum_name=itemView.findViewById(R.id.hum_name);
            hum_value=itemView.findViewById(R.id.hum_value);
            round=itemView.findViewById(R.id.round);
            view_devstate = itemView.findViewById(R.id.view_devstate);
            bo_layout = itemView.findViewById(R.id.bo_layout);
        }

        /**
         * Writes four readings plus status, battery and name, then attaches click listeners. The
         * size argument is received but not read in this method. The battery text multiplies
         * getBat() by 100 and keeps two decimals, so 0.853 shows as 85.30%. String.format uses the
         * default locale, so some locales print a comma as the decimal mark.
         */
        public void bind(EnviromentInfoModel data, int position, int size) {
            // Any exception while setting colors or text is printed and swallowed; the listeners
            // after this block are still attached because they sit outside the try.
            try {
                //根据数值更改颜色
                //甲醛
                if (data.getHcho()<0.05){
                    // Current hcho band: below 0.05 green, from 0.05 up to just under 0.1 orange,
                    // otherwise red. For example, 0.07 is orange. In this layout the band colors
                    // the views with ids pm25_name and pm25_value, and also sets the round
                    // indicator.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    round.setBackgroundResource(R.drawable.round_sharp_green);
                }else if (data.getHcho()<0.1){
                    // Orange band, reached when hcho is at least 0.05 and below 0.1.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    round.setBackgroundResource(R.drawable.round_sharp_orange);
                }else {
                    // Red band for hcho of 0.1 or more; a NaN reading also lands here, since every
                    // comparison with NaN is false.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    round.setBackgroundResource(R.drawable.round_sharp_red);
                }
                //一小时的甲醛
                if (data.getOneHourHcho() <= 0.05) {
                    // One-hour band is inclusive at the low edge, unlike the current hcho band:
                    // exactly 0.05 is green here. The colored views are the ones with ids
                    // hcho_name and hcho_value.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (data.getOneHourHcho() < 0.1){
                    // Orange band for one-hour values above 0.05 and below 0.1.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {
                    // Red band for one-hour values of 0.1 and above.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                //TVOC
                if (data.getTvoc() < 0.3) {
                    // TVOC band: below 0.3 green, below 0.6 orange, else red; it colors the views
                    // whose ids read temp_name and temp_value. For example, 0.45 is orange.
                    p3.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    temp_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    temp_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (data.getTvoc() < 0.6){
                    // Orange band for TVOC from 0.3 up to just under 0.6.
                    p3.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    temp_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    temp_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {
                    // Red band for TVOC of 0.6 or more.
                    p3.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    temp_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    temp_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                //八小时的TVOC
                if (data.getEightHourTvoc() < 0.3) {
                    // Eight-hour TVOC uses the same 0.3 and 0.6 edges; it colors the views whose
                    // ids read hum_name and hum_value.
                    p4.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hum_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hum_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (data.getEightHourTvoc() < 0.6){
                    // Orange band for eight-hour TVOC from 0.3 up to just under 0.6.
                    p4.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hum_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hum_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {
                    // Red band for eight-hour TVOC of 0.6 or more.
                    p4.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hum_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hum_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                // String.valueOf prints the raw value with no rounding, unlike the %.3f formatting
                // in the rectangle layouts.
                p1.setText(String.valueOf(data.getHcho()));
                //如果一小时的值小于等于0
                p2.setTextSize(26);
                // The size was just reset to 26 because holders are recycled: a row that earlier
                // showed 0 at size 16 would otherwise keep the small size. For the same reason
                // visibility is set in both branches rather than only in one.
                if (data.getOneHourHcho() <= 0) {
                    // Zero or a negative value is shown as a plain 0 in a smaller font, and the
                    // accompanying hcho_value view is hidden with INVISIBLE so the layout keeps
                    // its space.
                    p2.setText("0");
                    p2.setTextSize(16);
                    hcho_value.setVisibility(View.INVISIBLE);
                }else {
                    // Restores visibility that an earlier binding of this recycled holder may have
                    // hidden.
                    hcho_value.setVisibility(View.VISIBLE);
                    p2.setText(String.valueOf(data.getOneHourHcho()));
                }
                // Like p1, the current TVOC is shown unrounded.
                p3.setText(String.valueOf(data.getTvoc()));
                //如果八小时的数值小于等于0
                p4.setTextSize(26);
                // Same recycling-safe pattern as the one-hour value: size reset to 26 first, then
                // shrunk to 16 only for a value of zero or less.
                if (data.getEightHourTvoc() <= 0) {
                    p4.setText("0");
                    p4.setTextSize(16);
                    // INVISIBLE rather than GONE, so the card layout does not shift when the value
                    // is missing.
                    hum_value.setVisibility(View.INVISIBLE);
                } else {
                    hum_value.setVisibility(View.VISIBLE);
                    p4.setText(String.valueOf(data.getEightHourTvoc()));
                }
                // 设备状态
                if ("在线".equalsIgnoreCase(data.getStatus())) {
                    // The status check is case-insensitive and null-safe because it is called on
                    // the literal; a null status falls into the else branch.
                    tvDevstate.setText("在线");
                    tvDevstate.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    view_devstate.setBackgroundResource(R.drawable.round_sharp_green);
                } else {
                    // Every status other than the 在线 literal, including null or empty, is shown as
                    // 离线 in gray.
                    tvDevstate.setText("离线");
                    tvDevstate.setTextColor(mContext.getResources().getColor(R.color.default_gray));
                    view_devstate.setBackgroundResource(R.drawable.round_sharp_gray);
                }
                //电池电量
                tvElectric.setText("电池电量: " + String.format("%.2f", data.getBat() * 100) + "%");
                // Name goes into an EditText; the rename action itself is reported through the
                // listener rather than read back from this field.
                equipment_name.setText(data.getDeviceName());
            } catch (Exception e) {
                // Printing and continuing leaves any views not yet reached with values from a
                // previous binding of this recycled holder.
                e.printStackTrace();
            }

            // The position captured here is the adapter position at bind time; it stays correct
            // because notifyDataSetChanged(List) rebinds every row after a list change.
            modify_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(Constants.OPERATE_TYPE_NAME, position);//修改名字
                }
            });

            // A tap anywhere on the card itself reports OPERATE_TYPE_HISTORY with this row's
            // position.
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(Constants.OPERATE_TYPE_HISTORY, position);//卡片点击
                }
            });
            // The adapter only reports the delete request; removing the item and calling
            // notifyDataSetChanged(List) again is up to the listener.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(Constants.OPERATE_TYPE_DELETE, position);//删除设备
                }
            });

            // In this layout the bo_layout area forwards OPERATE_TYPE_SETTING to the listener.
            bo_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(Constants.OPERATE_TYPE_SETTING, position);
                }
            });
        }

    }

    //长方形的蓝牙数
    class RectangleBluetoothViewHolder extends RecyclerView.ViewHolder {
        //环境数
        private TextView p1;
        //甲醛数
        private TextView p2;
        //温度
        private TextView p3;
        //湿度
        private TextView p4;
        //一小时的甲醛数
        private TextView p5;
        //环境名字
        private TextView pm25_name;
        //pm25数值
        private TextView pm25_value;
        //甲醛名字
        private TextView hcho_name;
        //甲醛数值
        private TextView hcho_value;
        //一小时名字
        private TextView hour_name;
        //一小时数值
        private TextView hour_value;
        //圆
        private View round;
        //布局
        private RelativeLayout modify_name,delete, bo_layout;
        //名字
        private EditText equipment_name;
        /**
         * Holds the online or offline label written by the status check in bind.
         */
        private TextView tvDevstate;
        /**
         * Status dot whose background switches between the green and gray round drawables.
         */
        private View view_devstate;
        //卡片点击
        private CardView main;
        /**
         * Looks up one more value view than the square card (p5, for the one-hour average) and the
         * hour_name and hour_value labels that go with it.
         */
        public RectangleBluetoothViewHolder(@NonNull View itemView) {
            super(itemView);
            p1 = itemView.findViewById(R.id.p1);
            p2 = itemView.findViewById(R.id.p2);
            p3 = itemView.findViewById(R.id.p3);
            p4 = itemView.findViewById(R.id.p4);
            p5 = itemView.findViewById(R.id.p5);
            equipment_name= itemView.findViewById(R.id.equipment_name);
            main = itemView.findViewById(R.id.main);
            modify_name=itemView.findViewById(R.id.modify_name);
            delete=itemView.findViewById(R.id.delete);
            pm25_name=itemView.findViewById(R.id.pm25_name);
            pm25_value=itemView.findViewById(R.id.pm25_value);
            hcho_name=itemView.findViewById(R.id.hcho_name);
            hcho_value=itemView.findViewById(R.id.hcho_value);
            hour_name=itemView.findViewById(R.id.hour_name);
            hour_value=itemView.findViewById(R.id.hour_value);
            round=itemView.findViewById(R.id.round);

            bo_layout = itemView.findViewById(R.id.bo_layout);
            view_devstate = itemView.findViewById(R.id.view_devstate);
            tvDevstate = itemView.findViewById(R.id.tv_devstate);
        }
        /**
         * Unlike the square card, every listener here is attached inside the try block, so an
         * exception while writing values skips the listener setup for that bind. The holder then
         * keeps whatever listeners an earlier bind attached. The size argument is not read here.
         */
        public void bind(EnviromentInfoModel data,int position, int size){
            // Any exception while setting colors, text or listeners is printed and swallowed.
            try {
                //根据数值更改颜色
                //1小时
                if (data.getOneHourHcho() <= 0.1f) {
                    // One-hour hcho band: up to 0.1 green, below 0.2 orange, else red. The literal
                    // 0.1f is a float, so when it is compared with a double it widens to about
                    // 0.10000000149.
                    p5.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hour_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hour_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (data.getOneHourHcho() < 0.2){
                    // Orange band for one-hour values above 0.1f and below 0.2.
                    p5.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hour_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hour_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {
                    // Red band for one-hour values of 0.2 or more.
                    p5.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hour_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hour_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                //pm25
                if (data.getPm25()<50){
                    // PM2.5 band: below 50 green, below 150 orange, else red; for example, 120 is
                    // orange. This band alone sets the round indicator for the card.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    round.setBackgroundResource(R.drawable.round_sharp_green);
                }else if (data.getPm25()<150){
                    // Orange band for PM2.5 from 50 up to just under 150.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    round.setBackgroundResource(R.drawable.round_sharp_orange);
                }else {
                    // Red band for PM2.5 of 150 or more.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    round.setBackgroundResource(R.drawable.round_sharp_red);
                }
                //甲醛
                if (data.getHcho() <= 0.1f) {
                    // Current hcho uses the same 0.1f and 0.2 edges as the one-hour value above.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (data.getHcho() < 0.2){
                    // Orange band for hcho above 0.1f and below 0.2.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {
                    // Red band for hcho of 0.2 or more.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                // PM2.5 is shown as its raw string form, without rounding.
                p1.setText(String.valueOf(data.getPm25()));
                // Fixed three decimals, so 0.08 shows as 0.080 and 0.12345 as 0.123 (rounded
                // half-up); the decimal mark follows the default locale.
                p2.setText(String.format("%.3f",data.getHcho()));
                // Formatted like the current hcho value so the two readings line up.
                p5.setText(String.format("%.3f",data.getOneHourHcho()));//一小时的平均数
                // Temperature and humidity on the next line are printed unrounded and get no color
                // band.
                p3.setText(String.valueOf(data.getT()));
                p4.setText(String.valueOf(data.getH()));
                // Name goes into an EditText; renaming is reported through the listener rather
                // than read back from this field.
                equipment_name.setText(data.getDeviceName());
                //设备状态
                if ("在线".equalsIgnoreCase(data.getStatus())) {
                    // Same status rule as the square card: only a case-insensitive match of the
                    // literal counts as online.
                    tvDevstate.setText("在线");
                    tvDevstate.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    view_devstate.setBackgroundResource(R.drawable.round_sharp_green);
                } else {
                    // Every status other than the 在线 literal, including null, shows 离线 in gray.
                    tvDevstate.setText("离线");
                    tvDevstate.setTextColor(mContext.getResources().getColor(R.color.default_gray));
                    view_devstate.setBackgroundResource(R.drawable.round_sharp_gray);
                }

                // Each bind creates fresh listeners that capture this bind's position, replacing
                // the ones set for the row this holder showed before.
                modify_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_NAME, position);//修改名字
                    }
                });

                // A tap on the whole card reports OPERATE_TYPE_HISTORY with this row's position.
                main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_HISTORY, position);//卡片点击
                    }
                });

                // Only the request is reported; removing the item and refreshing the adapter are
                // up to the listener.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_DELETE, position);//删除设备
                    }
                });

                // Here the bo_layout area forwards OPERATE_TYPE_SETTING to the listener, the same
                // as on the square card.
                bo_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_SETTING, position);
                    }
                });
            } catch (Exception e) {
                // A failure here leaves the rest of the views and the listeners as the previous
                // binding of this recycled holder left them.
                e.printStackTrace();
            }
        }
    }

    //长方形的不是蓝牙数
    class RectangleOtherViewHolder extends RecyclerView.ViewHolder {
        //环境数
        private TextView p1;
        //甲醛数
        private TextView p2;
        //温度
        private TextView p3;
        //湿度
        private TextView p4;
        //环境名字
        private TextView pm25_name;
        //提示语
        private TextView prompt_text;
        //pm25数值
        private TextView pm25_value;
        //甲醛名字
        private TextView hcho_name;
        //甲醛数值
        private TextView hcho_value;
        //圆
        private View round;
        //布局
        private RelativeLayout modify_name,delete,bo_layout;
        //名字
        private EditText equipment_name;
        //卡片点击
        private CardView main;

        /**
         * Has no status or battery views; instead it looks up prompt_text, which bind fills with a
         * message chosen by the PM2.5 band.
         */
        public RectangleOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            p1 = itemView.findViewById(R.id.p1);
            p2 = itemView.findViewById(R.id.p2);
            p3 = itemView.findViewById(R.id.p3);
            p4 = itemView.findViewById(R.id.p4);
            equipment_name= itemView.findViewById(R.id.equipment_name);
            main = itemView.findViewById(R.id.main);
            modify_name=itemView.findViewById(R.id.modify_name);
            delete=itemView.findViewById(R.id.delete);
            prompt_text=itemView.findViewById(R.id.prompt_text);
            pm25_name=itemView.findViewById(R.id.pm25_name);
            pm25_value=itemView.findViewById(R.id.pm25_value);
            hcho_name=itemView.findViewById(R.id.hcho_name);
            hcho_value=itemView.findViewById(R.id.hcho_value);
            round=itemView.findViewById(R.id.round);

            bo_layout = itemView.findViewById(R.id.bo_layout);
        }

        /**
         * Colors and prompt text follow PM2.5, and hcho colors its own views. Like the Bluetooth
         * card, all listeners are attached inside the try block. The size argument is not read.
         */
        public void bind(EnviromentInfoModel data, int position, int size) {
            // Any exception while setting colors, text or listeners is printed and swallowed.
            try {
                //根据数值更改颜色
                //pm25
                double pm25=data.getPm25();
                //若pm2.5值 < 50，字体为 蓝绿
                if (pm25<50){
                    // The prompt text is set in every branch, so a recycled holder never keeps the
                    // message from an earlier row.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    prompt_text.setText("各类人群可以正常活动。");
                    round.setBackgroundResource(R.drawable.round_sharp_green);
                }else if (pm25<150){//若pm2.5值 在 [50, 150) ,字体为 橙色
                    // Orange band for PM2.5 from 50 up to just under 150, with its own prompt
                    // message.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    prompt_text.setText("极少数异常敏感人群应注意。");
                    round.setBackgroundResource(R.drawable.round_sharp_orange);
                }else {//若pm2.5值 在 [150, max) ,字体为 红色
                    // Red band for PM2.5 of 150 or more; a NaN value also lands here, since every
                    // comparison with NaN is false.
                    p1.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    pm25_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    prompt_text.setText("儿童、老年及呼吸系统疾病患者应注意。");
                    round.setBackgroundResource(R.drawable.round_sharp_red);
                }

                //甲醛
                double hcho=data.getHcho();
                //若甲醛值在 [0， 0.1],字体为 蓝绿
                if (hcho<=0.1f){
                    // hcho is a double, so the float literal 0.1f widens to about 0.10000000149
                    // before the comparison; a reading stored as exactly 0.1 therefore counts as
                    // green.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_green));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_green));
                }else if (hcho<0.2){//若甲醛值在 (0.1, 0.2）,字体为 橙色
                    // Orange band for hcho above 0.1f and below 0.2.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_orange));
                }else {//若甲醛值在 [0.2, max),字体为 红色
                    // Red band for hcho of 0.2 or more.
                    p2.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_name.setTextColor(mContext.getResources().getColor(R.color.default_red));
                    hcho_value.setTextColor(mContext.getResources().getColor(R.color.default_red));
                }
                // The getter is read again here instead of reusing the local pm25; both give the
                // same value unless the model changes between the reads.
                p1.setText(String.valueOf(data.getPm25()));
                // Three fixed decimals in the default locale, so 0.2 shows as 0.200.
                p2.setText(String.format("%.3f",data.getHcho()));
                // Temperature and humidity are printed unrounded and get no color band.
                p3.setText(String.valueOf(data.getT()));
                p4.setText(String.valueOf(data.getH()));
                // Name goes into an EditText; the rename action is reported through the listener.
                equipment_name.setText(data.getDeviceName());

                // Rename, card and delete clicks report the same operation constants as the other
                // two card types, with the position captured at this bind.
                modify_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_NAME, position);//修改名字
                    }
                });

                // A tap on the whole card reports OPERATE_TYPE_HISTORY with this row's position.
                main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_HISTORY, position);//卡片点击
                    }
                });
                // Only the delete request is reported; changing the list is up to the listener.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(Constants.OPERATE_TYPE_DELETE, position);//删除设备
                    }
                });

                // On this card type the bo_layout area does not call the listener at all, so
                // OPERATE_TYPE_SETTING is never sent from these rows.
                bo_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows a short toast using the adapter's context.
                        ToastUtil.showMessageShortTime(mContext,"此功能正在开发中!");//此功能还在开发
                    }
                });
            } catch (Exception e) {
                // After a failure, this holder keeps the text and listeners from its previous
                // binding.
                e.printStackTrace();
            }
        }

    }

}
