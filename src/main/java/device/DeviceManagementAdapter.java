package device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.log.LoadingDialog;
import app.url.ApiUrls;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DeviceListEntity;
import com.selnenor.app.ui.settings.device.DeviceDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the device management list, whose rows change with editMode. In edit mode the right
 * icon opens a delete confirmation. Otherwise tapping a row opens DeviceDetailActivity for that
 * entry. Confirming a delete shows a shared loading dialog and sends an HTTP delete, and
 * DeleteDeviceCallback then dismisses the dialog and removes the row. updateEditMode sets the flag
 * and rebinds every row so icons and listeners match.
 */
public class DeviceManagementAdapter extends RecyclerView.Adapter {
    public List<DeviceListEntity.DeviceEntity> devices;
    public Activity activity;
    /**
     * Read when a row is bound and again when it is clicked.
     */
    public boolean editMode;
    /**
     * Bounds are set once because setCompoundDrawables draws a drawable at the bounds it already
     * has.
     */
    public Drawable onlineIcon;
    /**
     * Created on the first delete, reused afterwards, and dismissed by DeleteDeviceCallback.
     */
    public LoadingDialog loadingDialog;

    public DeviceManagementAdapter(Activity activity, List<DeviceListEntity.DeviceEntity> devices) {
        this.activity = activity;
        this.devices = devices;
        onlineIcon = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape_device_online);
        onlineIcon.setBounds(0, 0, onlineIcon.getMinimumWidth(), onlineIcon.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        ((DeviceManagementViewHolder) holder).bindData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceManagementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_management, parent, false));
    }

    public class DeviceManagementViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceNameView;
        public TextView dateView;
        public TextView locationView;
        public TextView ipView;
        public ImageView rightIcon;
        public ImageView deviceIcon;

        public DeviceManagementViewHolder(View itemView) {
            super(itemView);
            deviceIcon = (ImageView) itemView.findViewById(R.id.deviceIv);
            rightIcon = (ImageView) itemView.findViewById(R.id.rightIv);
            deviceNameView = (TextView) itemView.findViewById(R.id.deviceNameTv);
            dateView = (TextView) itemView.findViewById(R.id.dateTv);
            locationView = (TextView) itemView.findViewById(R.id.locationTv);
            ipView = (TextView) itemView.findViewById(R.id.ipAddressTv);
        }

        public void bindData(int position) {
            DeviceListEntity.DeviceEntity deviceEntity = devices.get(position);
            // Delete icon in edit mode, arrow otherwise.
            rightIcon.setImageResource(editMode ? R.drawable.market_favor_delete : R.drawable.arrow_36);
            if (editMode) {
              // The lambda captures this bind's position and entity. Outside edit mode the
              // listener is removed, so a recycled holder's icon does not keep a delete action.
              rightIcon.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                showDeleteConfirm(position, deviceEntity);
                NBSActionInstrumentation.onClickEventExit();
              });
            } else {
              rightIcon.setOnClickListener(null);
            }
            // Checks editMode at click time, so this listener does nothing while editing.
            // onClickEventExit runs on both paths to match the enter call.
            itemView.setOnClickListener(v -> {
              NBSActionInstrumentation.onClickEventEnter(v);
              if (editMode) {
                NBSActionInstrumentation.onClickEventExit();
                return;
              }
              Intent intent = new Intent(activity, DeviceDetailActivity.class);
              // The whole entity goes to DeviceDetailActivity as an extra under "key_device".
              intent.putExtra("key_device", deviceEntity);
              activity.startActivity(intent);
              NBSActionInstrumentation.onClickEventExit();
            });
            String deviceType = deviceEntity.deviceType;
            // The check ignores case. A null or unknown deviceType falls to the computer icon,
            // because equalsIgnoreCase(null) returns false.
            if ("ANDROID".equalsIgnoreCase(deviceType) || "IOS".equalsIgnoreCase(deviceType)) {
                deviceIcon.setImageResource(R.drawable.icon_mobile);
            } else {
                deviceIcon.setImageResource(R.drawable.icon_computer);
            }
            deviceNameView.setText(deviceEntity.device);
            locationView.setText(deviceEntity.location);
            ipView.setText(deviceEntity.ip);
            dateView.setText(TimeUtils.timeStr(deviceEntity.loginTime, "yyyy-MM-dd HH:mm:ss"));
            // Only a status of "ONLINE", in any case, shows the dot. Clearing it otherwise matters
            // because recycled holders may still show the previous row's dot.
            if ("ONLINE".equalsIgnoreCase(deviceEntity.connectStatus)) {
                deviceNameView.setCompoundDrawables(null, null, onlineIcon, null);
            } else {
                deviceNameView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * The right button confirms and starts the delete. The left button has no callback set and
     * only cancels.
     */
    public final void showDeleteConfirm(int position, DeviceListEntity.DeviceEntity deviceEntity) {
        new CommonAlertDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.aswantdelete))
                .setLeftButtonText(activity.getResources().getString(R.string.OACHCancel))
                .setLeftButtonTextColor(activity.getResources().getColor(R.color.main))
                .setRightButtonTextColor(activity.getResources().getColor(R.color.main))
                .setRightButtonText(activity.getResources().getString(R.string.transactionTreatyDelet))
                .setRightButtonCallback(alertDialog -> deleteDevice(deviceEntity, position, alertDialog))
                .build().show();
    }

    /**
     * Sends the entry's bid and userId as parameters. The row is removed only after the server
     * reports success.
     */
    public final void deleteDevice(DeviceListEntity.DeviceEntity deviceEntity, int position, CommonAlertDialog alertDialog) {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("bid", deviceEntity.bid);
        params.put("userId", deviceEntity.userId);
        HttpUtils.delete(ApiUrls.getRealUrl("selnenor-user/users/device/delete"), params, new DeleteDeviceCallback(this, position));
    }

    /**
     * Rebinds all rows because each row's icon and click listeners depend on the flag.
     */
    public void updateEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
