/*
 * RecyclerView adapter for a read-only list of device entries. Each row shows the entry's
 * location, IP and createAt time, formatted as yyyy-MM-dd HH:mm:ss. Rows have no click handling.
 * The inner holder reads the adapter's list directly, so replacing or changing devices takes
 * effect on the next bind.
 */
package device;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DeviceListEntity;

import java.util.List;

public class DeviceDetailAdapter extends RecyclerView.Adapter {
  public List<DeviceListEntity.DeviceEntity> devices;
  public Activity activity;
  public DeviceDetailAdapter(Activity activity, List<DeviceListEntity.DeviceEntity> devices) {
    this.activity = activity;
    this.devices = devices;
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty, giving zero rows.
    return devices == null ? 0 : devices.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Tags the row for the instrumentation agent before binding; the cast assumes holders come
    // from onCreateViewHolder.
    NBSActionInstrumentation.setRowTagForList(holder, position);
    ((DeviceDetailViewHolder)holder).bindData(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with attachToRoot false because RecyclerView attaches the row itself.
    return new DeviceDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_detail, parent, false));
  }

  /**
   * Inner, not static, so bindData can read the enclosing adapter's devices list.
   */
  public class DeviceDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView locationView;
    public TextView ipView;

    public DeviceDetailViewHolder(View itemView) {
      super(itemView);
      dateView = (TextView) itemView.findViewById(R.id.dateTv);
      locationView = (TextView) itemView.findViewById(R.id.locationTv);
      ipView = (TextView) itemView.findViewById(R.id.ipAddressTv);
    }

    /**
     * Looks the entry up by adapter position each time, so a recycled holder shows the entry for
     * its new row.
     */
    public void bindData(int position) {
      DeviceListEntity.DeviceEntity deviceEntity = devices.get(position);
      locationView.setText(deviceEntity.location);
      ipView.setText(deviceEntity.ip);
      dateView.setText(TimeUtils.timeStr(deviceEntity.createAt,"yyyy-MM-dd HH:mm:ss"));
    }
  }
}
