/*
 * Page of three multi-choice rows (RSI, KDJ, BOLL), each offering 15-minute, 1-hour and 4-hour
 * intervals. User taps on a row go through onIndicateClick, which records an analytics event and
 * forwards type, interval in seconds and whether it was selected to the listener. Outside code
 * sets selections through updateIndicate; calls made before initView are queued per row as chained
 * Runnables and replayed in order once that row is initialized. Positions and intervals convert
 * through intervalToIndex and indexToInterval, which must stay in the order of the units labels.
 */
package com.selnenor.app.ui.alert.page;

import android.content.Context;
import android.view.View;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.alert.view.MultiChoiceIndicatesView;

/**
 * Indicator types used here: 1 RSI, 2 KDJ, 3 BOLL.
 */
public class IndicatorAlertPage extends AlertBasePage {

    public MultiChoiceIndicatesView rsiView, kdjView, bollView;
    public OnIndicationClickListener indicateListener;

    // Updates requested before the views exist; run once the view is created.
    public Runnable pendingRsi, pendingKdj, pendingBoll;

    public IndicatorAlertPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_price_indicates_adjust_layout;
    }

    @Override
    public String getPageTitle() {
        return mContext.getString(R.string.alert_indicates);
    }

    @Override
    public void initView(View view) {
        rsiView = view.findViewById(R.id.id_rsi_alert);
        // One labels array serves all three rows, so every row uses the same position-to-interval
        // mapping.
        String[] units = {StringUtil.getString(R.string.alert_indicate_time_15min), StringUtil.getString(R.string.alert_indicate_time_1h), StringUtil.getString(R.string.alert_indicate_time_4h)};
        rsiView.setOnIndicateCallback(new MultiChoiceIndicatesView.OnIndicateCallback() {
            @Override
            public void onSelected(int pos) {
                // Type 1 here is RSI; the same type codes are read by updateIndicate and
                // trackingName.
                onIndicateClick(1, indexToInterval(pos), true);
            }

            @Override
            public void onUnselected(int pos) {
                onIndicateClick(1, indexToInterval(pos), false);
            }

            @Override
            public void onTipsClick() {

            }
        });
        rsiView.initIndicates(mContext.getString(R.string.alert_indicate_rsi), units, false);
        // Replayed after initIndicates so queued selections land on an initialized row; the field
        // is cleared so the chain runs only once.
        if (pendingRsi != null) {
            pendingRsi.run();
            pendingRsi = null;
        }

        kdjView = view.findViewById(R.id.id_kdj_alert);
        kdjView.setOnIndicateCallback(new MultiChoiceIndicatesView.OnIndicateCallback() {
            @Override
            public void onSelected(int pos) {
                onIndicateClick(2, indexToInterval(pos), true);
            }

            @Override
            public void onUnselected(int pos) {
                onIndicateClick(2, indexToInterval(pos), false);
            }

            @Override
            public void onTipsClick() {

            }
        });
        kdjView.initIndicates(mContext.getString(R.string.alert_indicate_kdj), units, false);
        if (pendingKdj != null) {
            pendingKdj.run();
            pendingKdj = null;
        }

        bollView = view.findViewById(R.id.id_boll_alert);
        bollView.setOnIndicateCallback(new MultiChoiceIndicatesView.OnIndicateCallback() {
            @Override
            public void onSelected(int pos) {
                onIndicateClick(3, indexToInterval(pos), true);
            }

            @Override
            public void onUnselected(int pos) {
                onIndicateClick(3, indexToInterval(pos), false);
            }

            @Override
            public void onTipsClick() {

            }
        });
        bollView.initIndicates(mContext.getString(R.string.alert_indicate_boll), units, false);
        if (pendingBoll != null) {
            pendingBoll.run();
            pendingBoll = null;
        }
    }

    /**
     * Every user toggle is tracked, with or without a listener; e.g. type 2 at 3600 gives the
     * event "indicators_kdj_1h".
     */
    public final void onIndicateClick(int type, int interval, boolean add) {
        recordAlertAddClick(trackingName(type, interval));
        if (indicateListener != null) indicateListener.onIndicationClick(type, interval, add);
    }

    public void setOnIndicationClickListener(OnIndicationClickListener listener) {
        this.indicateListener = listener;
    }

    /**
     * Any type other than 1, 2 or 3 is ignored. This method does not itself record analytics or
     * call the listener.
     */
    public void updateIndicate(int type, int interval, boolean add) {
        if (type == 3) {
            updateBollIndicate(interval, add);
        } else if (type == 2) {
            updateKdjIndicate(interval, add);
        } else if (type == 1) {
            updateRsiIndicate(interval, add);
        }
    }

    public final void updateBollIndicate(int interval, boolean add) {
        if (bollView == null) {
            // Pending calls are chained, so every update made before the view exists is replayed
            // in order.
            final Runnable prevBoll = pendingBoll;
            pendingBoll = () -> {
                if (prevBoll != null) prevBoll.run();
                // When replayed from initView the view is set, so this call applies the selection
                // instead of queueing again.
                updateBollIndicate(interval, add);
            };
            return;
        }
        if (add) {
            // An interval outside 900, 3600 and 14400 maps to index -1 and is passed on as is.
            bollView.setIndicateSelected(intervalToIndex(interval));
        } else {
            bollView.setIndicateUnselected(intervalToIndex(interval));
        }
    }

    public final void updateKdjIndicate(int interval, boolean add) {
        // Same queueing as updateBollIndicate, for the KDJ row.
        if (kdjView == null) {
            final Runnable prevKdj = pendingKdj;
            pendingKdj = () -> {
                if (prevKdj != null) prevKdj.run();
                updateKdjIndicate(interval, add);
            };
            return;
        }
        if (add) {
            kdjView.setIndicateSelected(intervalToIndex(interval));
        } else {
            kdjView.setIndicateUnselected(intervalToIndex(interval));
        }
    }

    public final void updateRsiIndicate(int interval, boolean add) {
        // Same queueing as updateBollIndicate, for the RSI row.
        if (rsiView == null) {
            final Runnable prevRsi = pendingRsi;
            pendingRsi = () -> {
                if (prevRsi != null) prevRsi.run();
                updateRsiIndicate(interval, add);
            };
            return;
        }
        if (add) {
            rsiView.setIndicateSelected(intervalToIndex(interval));
        } else {
            rsiView.setIndicateUnselected(intervalToIndex(interval));
        }
    }

    public final int intervalToIndex(int interval) {
        // Inverse of indexToInterval for the three known intervals, which are 15 minutes, 1 hour
        // and 4 hours in seconds; anything else gives -1.
        switch (interval) {
            case 14400:
                return 2;
            case 3600:
                return 1;
            case 900:
                return 0;
            default:
                return -1;
        }
    }

    public final int indexToInterval(int index) {
        // Unknown positions give 0, which trackingName turns into no interval suffix and
        // intervalToIndex into -1.
        switch (index) {
            case 2:
                return 14400;
            case 1:
                return 3600;
            case 0:
                return 900;
            default:
                return 0;
        }
    }

    public final String trackingName(int type, int interval) {
        // Suffixes are appended independently, so an unknown type or interval just drops its part,
        // e.g. type 5 at 900 gives "indicators_15m".
        String name = "indicators";
        if (type == 3) {
            name += "_boll";
        } else if (type == 2) {
            name += "_kdj";
        } else if (type == 1) {
            name += "_rsi";
        }

        if (interval == 900) {
            name += "_15m";
        } else if (interval == 3600) {
            name += "_1h";
        } else if (interval == 14400) {
            name += "_4h";
        }

        return name;
    }

    public void clear() {
        // The guards allow clearing before initView; pending updates are not discarded here.
        if (rsiView != null) rsiView.clear();
        if (kdjView != null) kdjView.clear();
        if (bollView != null) bollView.clear();
    }

    /**
     * Receives type 1 to 3, the interval in seconds (0 for an unknown position) and whether the
     * choice was selected.
     */
    public interface OnIndicationClickListener {
        void onIndicationClick(int type, int interval, boolean add);
    }
}
