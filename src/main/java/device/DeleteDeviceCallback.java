/*
 * Handles the response to a device delete request started by DeviceManagementAdapter. Both
 * outcomes dismiss the adapter's loading dialog. An error shows its message as a toast, and
 * success removes the row at the captured index and refreshes the list.
 */
package device;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;

import com.selnenor.app.common.exception.SelnenorException;

public class DeleteDeviceCallback extends CommonResponseCallback {

    private final DeviceManagementAdapter adapter;
    /**
     * Row index at the time the delete was requested; onSuccess removes by this index, not by
     * entity.
     */
    private final int position;

    public DeleteDeviceCallback(DeviceManagementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(SelnenorException e) {
        // deleteDevice creates and shows this dialog before sending the request, so it is non-null
        // here.
        adapter.loadingDialog.dismiss();
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Object o, int i){
        adapter.loadingDialog.dismiss();
        adapter.devices.remove(position);
        // A full refresh rebinds every row, which updates the positions each row's click lambdas
        // captured when it was bound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the raw body back unchanged; onSuccess does not read it.
     */
    @Override
    public Object parseResponse(String body) {
        return body;
    }
}
