/*
 * Shows a position-share card built from a SharePositionModel passed in the intent under
 * "key_position_data", and lets the user share or save the card root through BaseShareActivity.
 * initContent styles the card, fills it from the model and the current user, wires the buttons and
 * then draws the profit area, so the model must be read before initContent runs. Two toggles
 * change the card in place. One swaps between a percentage return and the absolute profit figure
 * through useRoi. The other swaps the avatar-and-name header for the top logo.
 */
package com.selnenor.app.ui.settings.share;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.analytics.Analytics2;
import app.report.ZalmeVikUrls;
import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivitySharePositionBinding;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.settings.share.internal.BaseShareActivity;
import com.selnenor.app.ui.settings.share.internal.ShareQrCard;
import android.text.TextUtils;
import decoration.DebouncedClickListener;
import app.util.ColorUtils;

@NBSInstrumented
public class SharePositionActivity extends BaseShareActivity {

    public ActivitySharePositionBinding binding;
    public SharePositionModel model;
    /**
     * True shows the percentage line: ROI for a closed position, ROE for an open one. False shows
     * the model's preformatted profit string with its currency.
     */
    public boolean useRoi = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent root lets whatever is behind the activity show around the card.
        getRootView().setBackgroundColor(Color.TRANSPARENT);
        model = (SharePositionModel) getIntent().getSerializableExtra("key_position_data");
        binding = ActivitySharePositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initContent();
    }

    private void initContent() {
        binding.layoutShareContent.getRoot().setBackground(DrawableUtils2.createSolidDrawable(mContext, 14f, Color.BLACK));
        // The card gets one 14 radius on all corners, while the QR strip gets the radius values 0,
        // 0, 14, 14, so only two of its corners are rounded.
        binding.layoutShareContent.qrcodeLayout.setBackground(DrawableUtils2.createSolidDrawable(mContext, getColor(R.color.meme_def_text_bg), 0, 0, 14, 14));

        bindPositionData();
        bindClickListeners();
        // The first render uses the default useRoi of true, so the card opens on the percentage
        // view.
        updatePnlViews();
        ShareQrCard.initViews(binding.layoutShareContent.qrcodeLayout);

        binding.layoutShareContent.idQrcodeImgCode.setBackground(DrawableUtils2.createSolidDrawable(mContext, 8f, Color.WHITE));
    }

    private void bindClickListeners() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnShareNow.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Each tap logs an analytics click tagged with mFromPage before the whole card
                // root is handed to shareNow.
                Analytics2.click(mFromPage, "position_share_now");
                shareNow(binding.layoutShareContent.getRoot());
            }
        });
        binding.btnSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                Analytics2.click(mFromPage, "position_share_save");
                shareSave(binding.layoutShareContent.getRoot());
            }
        });
        // Flips between percentage and absolute profit, then redraws only the profit area and the
        // switch label.
        binding.chooseRoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useRoi = !useRoi;
                updatePnlViews();
            }
        });
        // The header toggle starts selected, which means avatar and name. Each tap inverts the
        // selection and swaps which of the header and the top logo is visible.
        binding.choosePnl.setSelected(true);
        binding.choosePnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    binding.layoutShareContent.layoutAvatarName.setVisibility(View.VISIBLE);
                    binding.layoutShareContent.ivTopLogo.setVisibility(View.GONE);
                } else {
                    binding.layoutShareContent.layoutAvatarName.setVisibility(View.GONE);
                    binding.layoutShareContent.ivTopLogo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void updatePnlViews() {
        // The colour follows hasProfit, which checks both ROI and ROE whichever one is shown.
        // Example: roiValue 0 and roeValue 5.2 give the up colour.
        int colorId = model.hasProfit() ? R.color.upColor : R.color.downColor;
        //内容
        binding.layoutShareContent.tvPnlNumber.setTextColor(getResources().getColor(colorId));
        binding.layoutShareContent.tvPnlCurrency.setTextColor(getResources().getColor(colorId));
        binding.layoutShareContent.tvPnlType.setTextColor(getResources().getColor(colorId));

        //内容
        if (useRoi) {
            // Closed positions report ROI and open positions report ROE.
            double rate = model.isClosed ? model.roiValue : model.roeValue;
            // Only positive values get an added plus. Zero gets no sign, and a negative rate keeps
            // whatever sign safeFixed produces. Example: rate 3 yields "+" followed by
            // safeFixed(3, 2) and "%".
            String sign = rate > 0 ? "+" : "";
            String pnlStr = sign + DecimalUtils.safeFixed(rate, 2) + "%";
            binding.layoutShareContent.tvPnlNumber.setText(pnlStr);
            // The currency is cleared and hidden because the percentage has no unit.
            binding.layoutShareContent.tvPnlCurrency.setText("");
            binding.layoutShareContent.tvPnlCurrency.setVisibility(View.GONE);
            binding.layoutShareContent.tvPnlType.setText(StringUtil.getString(R.string.roi_text));
            binding.layoutShareContent.tvPnlType.setVisibility(View.VISIBLE);
        } else {
            // The absolute figure is used exactly as the model holds it; no sign or rounding is
            // added here.
            binding.layoutShareContent.tvPnlNumber.setText(model.pnlStr);
            binding.layoutShareContent.tvPnlCurrency.setText(model.currency);
            binding.layoutShareContent.tvPnlCurrency.setVisibility(View.VISIBLE);

            binding.layoutShareContent.tvPnlType.setText("");
            binding.layoutShareContent.tvPnlType.setVisibility(View.GONE);
        }

        //选项
        String roiStr = StringUtil.getString(R.string.roi_text);
        String pnlStr = getString(R.string.pnlTitle);
        // The switch label names the mode a tap would switch to: the profit title in ROI mode, the
        // ROI title otherwise.
        String currentShow = useRoi ? pnlStr : roiStr;
        binding.tvRoeTitle.setText(getString(R.string.subAccountSwitch) + " " + currentShow);
    }

    public final void bindPositionData() {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        //头像
        ImageUtil.loadCircleImg(mContext, binding.layoutShareContent.ivAvatar, ZalmeVikUrls.imageUrl(userInfo.avatar));
        //用户名
        binding.layoutShareContent.tvUserName.setText(UserManager.getInstance().getUserInfo().displayNickname);
        // The timestamp is the moment the card is bound, not a time taken from the position.
        binding.layoutShareContent.tvShareTime.setText(TimeUtils.timeStr(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));

        // Both the display name and the margin currency come from config lookups keyed by the
        // model's symbol.
        String coinName = ConfigManager.getInstance().getDisplayName(model.symbol);
        String coinType = ConfigManager.getInstance().contractCurrency(model.symbol);

        String contractName = coinName + " " + getString(R.string.contractPerpetual);
        //合约名
        binding.layoutShareContent.tvContractName.setText(contractName);

        //合约类型
        binding.layoutShareContent.tvContractMargin.setText(coinType + "-" + getString(R.string.tradeMargin));

        //涨跌方向
        binding.layoutShareContent.tvLongShort.setTextColor(ColorUtils.getColor(mContext,
                model.longSide ? R.color.upColor : R.color.downColor));
        binding.layoutShareContent.tvLongShort.setText(model.longSide ? R.string.placeOrderLong : R.string.placeOrderShort);
        // Without a leverage string, the leverage view is hidden rather than left blank.
        if (!TextUtils.isEmpty(model.leverage)) {
            binding.layoutShareContent.tvLeverageValue.setText(model.leverage);
        } else {
            binding.layoutShareContent.tvLeverageValue.setVisibility(View.GONE);
        }

        // Closed positions put openPrice in the first slot and closePrice in the second. Open
        // positions put currentPrice first and openPrice second, each under its own title.
        if (model.isClosed) {
            binding.layoutShareContent.tvPriceTitle1.setText(R.string.InformationPenrice);
            binding.layoutShareContent.tvPriceTitle2.setText(R.string.tradeCloseP);
            binding.layoutShareContent.tvPriceValue1.setText(model.openPrice);
            binding.layoutShareContent.tvPriceValue2.setText(model.closePrice);
        } else {
            binding.layoutShareContent.tvPriceTitle1.setText(R.string.shareCurrentPrice);
            binding.layoutShareContent.tvPriceTitle2.setText(R.string.tradeEntryP);
            binding.layoutShareContent.tvPriceValue1.setText(model.currentPrice);
            binding.layoutShareContent.tvPriceValue2.setText(model.openPrice);
        }

        // This uses the same hasProfit rule as the text colour, so the state icon and the profit
        // colour agree.
        boolean up = model.hasProfit();
        binding.layoutShareContent.ivPosState.setImageDrawable(ColorUtils.getDrawable(mContext,
                up ? R.drawable.share_position_pnl_up : R.drawable.share_position_pnl_down));
    }
}
