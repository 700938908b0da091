/*
 * Runs the screen for depositing from a connected external wallet. It loads the networks and coin
 * balances for the wallet address, then picks a network and coin from the launch extras or from
 * the connected chain. For that pair it fetches the coin config, the contract deposit config and a
 * deposit address, and it sends the transfer through WalletDepositManager. selectedNetwork and
 * selectedCoin are shared by every callback and always change together through
 * chooseNetworkAndCoin. Each async result is kept only if that pair is still selected, and
 * updateUi rebuilds all views from the fields.
 */
package com.selnenor.app.ui.trade.deposit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.deposit.ContractDepositConfig;
import com.selnenor.app.manager.trade.deposit.WalletDepositNetworkData;
import com.selnenor.app.manager.trade.item.CoinBasicConfigData;
import com.selnenor.app.manager.trade.item.TGetDepositAddrResp;
import com.selnenor.app.manager.trade.DepositApi;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.selnenor.app.ui.base.BaseActivity;
import android.text.TextUtils;
import com.selnenor.app.common.util.StringUtil;
import app.net.callback.CommonResponseCallback;
import decoration.DebouncedClickListener;
import app.util.JsonUtil;
import com.selnenor.app.manager.trade.DepositAndOtherTrade;
import app.util.currency.CurrencyUtils;
import app.util.DrawableUtils2;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import account.AccountSessionListener;
import androidx.core.content.ContextCompat;
import com.selnenor.android.net.http.HttpUtils;
import app.analytics.Analytics2;
import app.url.ApiUrls;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;
import app.callback2.OneArgAction;
import app.log.Toast2;
import com.selnenor.app.manager.trade.CoinChainConfigManager;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class WalletDepositActivity extends BaseActivity {

    /**
     * Network list from loadWalletData. It is set to null on an account change until the reload
     * answers, and the network picker reads it without a null check.
     */
    public WalletDepositNetworkData networkData;
    /**
     * Set only by chooseNetworkAndCoin, together with selectedCoin. When either is null, updateUi
     * disables the deposit button.
     */
    public WalletDepositNetworkData.Network selectedNetwork;
    public WalletDepositNetworkData.NetworkCoin selectedCoin;
    /**
     * Launch extras, null when launch left them out. handleNetworkData applies them once and then
     * clears them.
     */
    public String initCurrency, initChainName;

    /**
     * Wallet address sent as the "address" query parameter. onAccountChanged compares it with the
     * manager's current address to skip repeat notifications.
     */
    public String address;
    public WalletDepositManager walletManager;

    /**
     * Deposit address for the selected pair, null until getDepositAddress succeeds. Its
     * accountType is 1 for the spot option and 2 for the contract option, as updateUi and
     * switchDepositAccount read it. sendDeposit refuses to run without it.
     */
    public TGetDepositAddrResp depositAddress;
    /**
     * Reset to true for each new pair, so the button can enable before the coin config arrives. It
     * turns false only when that config reports deposits closed.
     */
    public boolean depositOpen;
    /**
     * Placeholder shown on the result screen when the coin config has not arrived or failed.
     */
    public String depositConfirmationNo = "--";
    /**
     * Server contract deposit config for the selected currency. When present and the address is
     * not already on the contract account, it decides whether the contract option is shown.
     */
    public ContractDepositConfig contractDepositConfig;

    public TextView addressText;
    public Button depositButton;
    public EditText amountEdit;
    public View amountAllButton;
    public TextView balanceValueText;
    public TextView amountWarnText;
    public View balanceLayout;
    public View contractAddressLayout;
    public View spotAddressLayout;
    public TextView chainWarnText;

    /**
     * Its decimal precision is reset per coin in chooseNetworkAndCoin.
     */
    public DecimalInputWatcher amountWatcher;

    /**
     * Background thread that runs the token decimals lookup posted by loadAddressData, so that
     * lookup stays off the main thread.
     */
    public HandlerThread handlerThread;
    public Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_deposit);
        // initViews must run before initData, because the account listener and the network
        // callbacks write to the views it looks up.
        initViews();
        initData();
        // handler exists only from here on, so loadAddressData, which posts to it, must not run
        // before onCreate returns.
        handlerThread = new HandlerThread("WalletDepositActivity");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Detaches the account listener so account changes stop reloading data into a destroyed
        // screen.
        walletManager.setAddressListener(null);
        handler.removeCallbacks(null);
        // Quitting the looper drops any lookup still queued on the background thread.
        handlerThread.quit();
        super.onDestroy();
    }

    private void initData() {
        // Either extra can be null, since launch omits empty values.
        initCurrency = getIntent().getStringExtra("currency");
        initChainName = getIntent().getStringExtra("chainName");

        log().d("initData， mInitCurrency=%s, mInitChainName=%s, connectData=%s", initCurrency, initChainName, JsonUtil.toJson(WalletConnectAuthManager.getInstance().getLocalConnectData()));


        walletManager = new WalletDepositManager(this);
        // Captured before loadWalletData, which sends it as the query parameter.
        address = WalletDepositManager.getAddress();
        loadWalletData();
        walletManager.setAddressListener(new AccountSessionListener() {
            @Override
            public void onSessionDeleted(String address) {

            }

            @Override
            public void onAccountChanged(String address) {
                // Ignores notifications that do not change the address, avoiding a needless
                // reload.
                if (StringUtil.equals(WalletDepositActivity.this.address, WalletDepositManager.getAddress())) {
                    return;
                }
                WalletDepositActivity.this.address = WalletDepositManager.getAddress();
                // Clears the old list and selection first. chooseNetworkAndCoin(null, null)
                // empties the amount and disables the button until the reload picks a new pair.
                networkData = null;
                chooseNetworkAndCoin(null, null);
                addressText.setText(WalletDepositManager.getShortAddress());
                loadWalletData();
            }
        });
    }

    private void initViews() {
        // Numbers the four steps in the order the user fills them.
        setText(R.id.tv_select_coin, "1. " + getString(R.string.onchain_deposit_sel_coin));
        setText(R.id.tv_select_network, "2. " + getString(R.string.onchain_deposit_sel_net));
        setText(R.id.tv_deposit_amount, "3. " + getString(R.string.onchain_deposit_deposit_amount));
        setText(R.id.tv_deposit_to, "4. " + getString(R.string.onchain_deposit_deposit_to));
        setText(R.id.tv_balance_title, getString(R.string.onchain_deposit_wallet_balance) + ":");

        depositButton = findViewById(R.id.btn_deposit);
        depositButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                sendDeposit();
            }
        });

        View disconnectButton = findViewById(R.id.btn_disconnect);
        disconnectButton.setBackground(DrawableUtils2.createSolidDrawable(mContext, 14f, ContextCompat.getColor(mContext, R.color.background2)));
        disconnectButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                Analytics2.click("wallet_deposit", "wallet_disconnect");
                // Disconnects the wallet and closes the screen, since nothing here works without a
                // connected address.
                walletManager.disconnect();
                finish();
            }
        });

        addressText = findViewById(R.id.tv_address);
        addressText.setText(WalletDepositManager.getShortAddress());

        View selectCurrencyLayout = findViewById(R.id.layout_select_currency);
        selectCurrencyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // The coin picker lists coins of the selected network, so it does nothing before a
                // network is chosen.
                if (selectedNetwork == null) {
                    return;
                }
                Analytics2.click("wallet_deposit", "coin_choose");
                CoinSelectDialog dialog = new CoinSelectDialog(WalletDepositActivity.this.mContext, selectedNetwork,new CoinSelectDialog.OnCoinSelectedListener(){
                    @Override
                    public void onCoinSelected(WalletDepositNetworkData.NetworkCoin coin) {
                        WalletDepositNetworkData.Network network = selectedNetwork;
                        // When the picked coin's chain is unavailable, the first network
                        // supporting its currency is used, with the coin entry from that network.
                        // The coin objects are per network, and the pair-identity checks in
                        // loadAddressData depend on that.
                        if (coin.chainUnavailable == 1) {
                            // 切换到可用的 network
                            network = networkData.getSupportNetworks(coin.currency).get(0);
                            coin =  network.findByCurrency(coin.currency);
                        }
                        chooseNetworkAndCoin(network, coin);
                    }
                });
                dialog.show();
            }
        });


        View selectNetworkLayout = findViewById(R.id.layout_select_network);
        selectNetworkLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                if (selectedCoin == null) {
                    return;
                }
                Analytics2.click("wallet_deposit", "network_choose");
                // Offers only networks that support the current currency. On a pick, the coin
                // entry for the same currency in the new network becomes the selection.
                NetworkSelectDialog dialog = new NetworkSelectDialog(mContext, networkData.getSupportNetworks(selectedCoin.currency), new OneArgAction<WalletDepositNetworkData.Network>() {
                    @Override
                    public void invoke(WalletDepositNetworkData.Network network) {
                        chooseNetworkAndCoin(network, network.findByCurrency(selectedCoin.currency));
                        updateUi();
                    }
                });
                dialog.show();
            }
        });

        amountEdit = findViewById(R.id.edt_amount);
        amountWatcher = new DecimalInputWatcher(amountEdit) {
            @Override
            public void afterTextChanged(Editable s) {
                // Revalidates the amount and button state on every edit.
                updateUi();
            }
        };
        amountAllButton = findViewById(R.id.btn_amount_all);
        amountAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCoin == null) {
                    return;
                }
                // Fills in the whole balance at the coin's display precision, with trailing zeros
                // removed. This is the same text the balance row shows.
                String amount = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(selectedCoin.balance, CurrencyUtils.getAssetDisplayPrecision(selectedCoin.currency)));
                amountEdit.setText(amount);
            }
        });

        amountEdit.addTextChangedListener(amountWatcher);
        balanceLayout = findViewById(R.id.layout_item_balance);
        balanceValueText = findViewById(R.id.tv_balance_value);
        amountWarnText = findViewById(R.id.tv_amount_warn);

        contractAddressLayout = findViewById(R.id.layout_contract_address);
        spotAddressLayout = findViewById(R.id.layout_spot_address);
        contractAddressLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // The contract row calls with false and the spot row with true.
                switchDepositAccount(false);
            }
        });
        spotAddressLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                switchDepositAccount(true);
            }
        });

        chainWarnText = findViewById(R.id.tv_chain_warn);
    }

    /**
     * Moves the deposit address between the spot (1) and contract (2) account. The change is
     * optimistic: the radio changes at once and the server is told after. It does nothing without
     * a loaded address or when the requested type is already active. Example: accountType 1 and
     * the user taps contract, so newType is 2 and the UI shows contract. If the request fails, the
     * type goes back to 1.
     */
    public final void switchDepositAccount(boolean isSpotDeposit) {
        if (selectedCoin == null || selectedNetwork == null || depositAddress == null) {
            return;
        }
        if (isSpotDeposit && depositAddress.accountType == 1) {
            return;
        }
        if (!isSpotDeposit && depositAddress.accountType == 2) {
            return;
        }

        Analytics2.click("wallet_deposit", isSpotDeposit ? "deposit_to_spot" : "deposit_to_contract");

        final int oldType = depositAddress.accountType;
        // The rollback writes to this captured object, so a failed request restores only the
        // response it changed, even if a newer address has replaced depositAddress.
        final TGetDepositAddrResp requestAddress = depositAddress;
        final int newType = depositAddress.accountType == 1 ? 2 : 1;
        depositAddress.accountType = newType;
        updateUi();
        // The success callback is empty because the UI already shows the new type.
        DepositAndOtherTrade.getInstance().requestChangeAccountType(selectedCoin.currency, String.valueOf(selectedCoin.currencyCode), String.valueOf(selectedNetwork.chainId), depositAddress.address, "", newType, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onError(SelnenorException error) {
                requestAddress.accountType = oldType;
                updateUi();
            }
        });
    }

    /**
     * Rebuilds every view from the current fields and changes no state, so any callback can call
     * it any number of times. With no pair selected it disables the button, hides the amount
     * warning and shows "--" as the balance.
     */
    private void updateUi() {
        if (selectedNetwork == null || selectedCoin == null) {
            depositButton.setEnabled(false);
            amountWarnText.setVisibility(View.GONE);
            balanceValueText.setText("--");
            return;
        }

        String currency = selectedCoin.currency;
        String networkName = selectedNetwork.displayName;
        ((TextView) findViewById(R.id.tv_currency)).setText(CurrencyUtils.getDisplayName(currency));
        ImageView currencyIcon = findViewById(R.id.img_currency);
        Glide.with(this).load(CurrencyUtils.getIconUrl(currency)).into(currencyIcon);
        ((TextView) findViewById(R.id.tv_network)).setText(networkName);
        balanceValueText.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(selectedCoin.balance, CurrencyUtils.getAssetDisplayPrecision(selectedCoin.currency))));
        ImageView networkIcon = findViewById(R.id.img_network);
        Glide.with(this).load(CurrencyUtils.getIconUrl(selectedNetwork.chainCurrency)).into(networkIcon);

        // While depositAddress is null, both flags are false and neither radio is checked.
        boolean spotSelected = depositAddress != null && depositAddress.accountType == 1;
        boolean contractSelected = depositAddress != null && depositAddress.accountType == 2;

        // The contract option is shown if the address is already on the contract account, so an
        // active option is never hidden. Otherwise the server config decides, or, before that
        // config arrives, the local currency support check.
        boolean showContract = false;
        if (depositAddress != null && depositAddress.accountType == 2) {
            showContract = true;
        } else if (contractDepositConfig != null) {
            showContract = contractDepositConfig.depositContract;
        } else {
            showContract = CurrencyUtils.isSupportContractSettle(currency);
        }

        TextView spotAddressText = spotAddressLayout.findViewById(R.id.tv_spot_address);
        ImageView spotRadio = spotAddressLayout.findViewById(R.id.iv_spot_address);
        TextView contractAddressText = contractAddressLayout.findViewById(R.id.tv_contract_address);
        ImageView contractRadio = contractAddressLayout.findViewById(R.id.iv_contract_address);
        spotAddressText.setTextColor(ContextCompat.getColor(this, spotSelected ? R.color.text_h1 : R.color.text_h3));
        spotRadio.setImageResource(spotSelected ? R.drawable.material_radio_checked : R.drawable.material_radio_uncheck);
        spotRadio.setColorFilter(ContextCompat.getColor(this, spotSelected ? R.color.main : R.color.text_h3));
        contractAddressText.setTextColor(ContextCompat.getColor(this, contractSelected ? R.color.text_h1 : R.color.text_h3));
        contractRadio.setImageResource(contractSelected ? R.drawable.material_radio_checked : R.drawable.material_radio_uncheck);
        contractRadio.setColorFilter(ContextCompat.getColor(this, contractSelected ? R.color.main : R.color.text_h3));

        if (showContract) {
            contractAddressLayout.setVisibility(View.VISIBLE);
        } else {
            contractAddressLayout.setVisibility(View.GONE);
        }

        // Builds the reminder that the user must pick this exact currency-network pair in their
        // wallet. The "Note: " prefix is bolded and the pair is colored.
        chainWarnText.setVisibility(View.VISIBLE);
        String prefix = getString(R.string.onchain_deposit_note) + ": ";
        String chainWarn = prefix + getString(R.string.onchain_deposit_make_select_network, currency + "-" + networkName);
        SpannableString fullText = new SpannableString(chainWarn);
        // The prefix is the start of the string, so it is found at 0. The -1 checks only keep
        // setSpan away from an invalid range.
        int prefixStart = chainWarn.indexOf(prefix);
        if (prefixStart != -1) {
            fullText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)),
                    prefixStart, prefixStart + prefix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fullText.setSpan(new StyleSpan(Typeface.BOLD), prefixStart,
                    prefixStart + prefix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Colors the first occurrence of the pair. For currency "ABC" and network "Net1" it spans
        // the 8 characters of "ABC-Net1".
        int currencyStart = chainWarn.indexOf(currency + "-" + networkName);
        if (currencyStart != -1) {
            fullText.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.main)),
                    currencyStart,
                    currencyStart + (currency + "-" + networkName).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        chainWarnText.setText(fullText);


        // showBalance is 1 when the network reports wallet balances. Only then are the balance row
        // and the All button shown and the amount checked against the balance.
        boolean showBalance = selectedNetwork.showBalance == 1;
        amountAllButton.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        balanceLayout.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        double amount = DecimalUtils.safeDouble(amountEdit.getText().toString());

        // The amount must be positive and, when balances are shown, no more than the balance.
        // Example: balance 10 and input 12 with showBalance on gives invalid and shows the
        // warning. With showBalance off the same input is valid.
        boolean amountValid = amount > 0 && (!showBalance || selectedCoin.balance >= amount);
        amountWarnText.setVisibility(showBalance && amount > 0 && selectedCoin.balance < amount ? View.VISIBLE : View.GONE);
        // The wallet manager must also support the network's external id.
        boolean networkSupported = WalletDepositManager.isNetworkSupported(selectedNetwork.extNetWorkId);

        // All four conditions must hold: deposits open, address loaded, valid amount and supported
        // network.
        depositButton.setEnabled(depositOpen && depositAddress != null && amountValid && networkSupported);
    }

    /**
     * Selects a pair and resets all state derived from the old pair before loading the new one.
     * Clearing the amount fires the watcher, which calls updateUi while the address is still null,
     * so the button stays disabled.
     */
    public final void chooseNetworkAndCoin(WalletDepositNetworkData.Network network, WalletDepositNetworkData.NetworkCoin coin) {
        selectedNetwork = network;
        selectedCoin = coin;
        depositAddress = null;
        depositConfirmationNo = "--";
        contractDepositConfig = null;
        depositOpen = true;
        amountEdit.setText("");

        // A null pair, as sent on account change, only clears the screen and starts no requests.
        if (selectedNetwork != null && selectedCoin != null) {
            log().d("chooseNetworkAndCoin, chainName=%s, showBalance=%s,  coin=%s", network.chainName, network.showBalance, coin);
            // Limits typed decimals to the coin's display precision.
            amountWatcher.setInputTypeDecimal(CurrencyUtils.getAssetDisplayPrecision(coin.currency));
            loadAddressData(network, coin);
        }

        updateUi();
    }

    /**
     * Starts three independent requests for one pair and queues a background lookup. Each success
     * callback compares the captured network and coin by identity with the current selection, so a
     * reply for a pair the user has left is dropped. updateUi still runs afterwards.
     */
    public final void loadAddressData(WalletDepositNetworkData.Network network, WalletDepositNetworkData.NetworkCoin coin) {
        final String currency = coin.currency;
        final String chainName = network.chainName;
        final String contractName = coin.contractName;
        final String extNetWorkId = network.extNetWorkId;

        log().d("loadAddressData, currency=%s, chainName=%s", currency, chainName);

        // On error nothing changes: depositOpen stays true and the confirmation number stays "--".
        CoinChainConfigManager.INSTANCE.getDetailConfig(currency, chainName, new ResultCallback<CoinBasicConfigData.ConfigItem>() {

            @Override
            public void onSuccess(CoinBasicConfigData.ConfigItem data) {
                if (selectedCoin == coin && selectedNetwork == network) {
                    // Open only if not permanently closed and depositOpen is 1. For example,
                    // permanentlyClosed 0 with depositOpen 0 gives false and disables the button.
                    depositOpen = data.permanentlyClosed == 0 && data.depositOpen == 1;
                    depositConfirmationNo = String.valueOf(data.depositConfirmationNo);
                }
                updateUi();
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });

        // deposit contract config
        DepositApi.INSTANCE.getDepositConfig(currency, new ResultCallback<ContractDepositConfig>() {
            @Override
            public void onSuccess(ContractDepositConfig data) {
                // The error branch leaves contractDepositConfig null, so updateUi falls back to
                // the local currency check.
                if (selectedCoin == coin && selectedNetwork == network) {
                    contractDepositConfig = data;
                }
                updateUi();
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });

        // Only the address request drives the loading dialog. It is cancelled on both success and
        // error, including for a reply that has gone stale.
        showLoadingDialog();
        DepositAndOtherTrade.getInstance().getDepositAddress(currency, chainName, new ResultCallback<TGetDepositAddrResp>() {
            @Override
            public void onSuccess(TGetDepositAddrResp data) {
                if (DEBUG) {
                    log().d("getDepositAddress success, data=%s", JsonUtil.toJson(data));
                }
                cancelLoadingDialog();
                if (selectedCoin == coin && selectedNetwork == network) {
                    depositAddress = data;
                }
                updateUi();
            }

            @Override
            public void onError(SelnenorException error) {
                if (DEBUG) {
                    log().e("getDepositAddress error: %s", error);
                }
                cancelLoadingDialog();
            }
        });

        // Runs on the background thread created in onCreate, timing the lookup with
        // elapsedRealtime.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.elapsedRealtime();
                int precision = WalletDepositManager.getTokenDecimals(extNetWorkId, contractName);
                if (DEBUG) {
                    log().d("getTokenDecimals : precision=%s, cost=%s", precision, SystemClock.elapsedRealtime() - time);
                }
            }
        });
    }

    /**
     * Fetches the supported networks for the current address with needBalance set, so coins carry
     * the balances used by updateUi. On error it shows a toast and leaves the selection empty.
     */
    public final void loadWalletData() {
        showLoadingDialog();
        log().d("loadWalletData");
        String url = ApiUrls.getRealUrl("selnenor-deposit/app/deposits/network/support/list");
        Map<String, String> params = new HashMap<>();
        params.put("address", this.address);
        params.put("needBalance", "true");
        HttpUtils.get(url, params, new CommonResponseCallback<WalletDepositNetworkData>() {
            @Override
            public WalletDepositNetworkData parseResponse(String json) {
                // The body is parsed by WalletDepositNetworkData rather than by the callback's
                // default handling.
                return WalletDepositNetworkData.parseFromJson(json);
            }

            @Override
            public void onSuccess(WalletDepositNetworkData data, int total) {
                log().d("loadWalletData onSuccess");
                cancelLoadingDialog();
                handleNetworkData(data);
            }

            @Override
            public void onError(SelnenorException error) {
                log().e("loadWalletData onError");
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }
        });
    }

    /**
     * Chooses the first pair in this order: the launch extras if both are set, otherwise the first
     * coin of the network the wallet is connected on. If neither matches, nothing is selected.
     */
    public final void handleNetworkData(WalletDepositNetworkData networkData) {
        this.networkData = networkData;
        ConnectData connectData = WalletConnectAuthManager.getInstance().getLocalConnectData();
        log().d("handleWalletDepositNetworkData connectData: %s", JsonUtil.toJson(connectData));

        WalletDepositNetworkData.Network findNetwork = null;
        WalletDepositNetworkData.NetworkCoin findCoin = null;

        // 选中指定的
        if (!StringUtil.isAnyEmpty(initChainName, initCurrency)) {
            for (WalletDepositNetworkData.Network item : networkData.netWorkList) {
                // A network matches when its chainName, extNetWorkName or displayName equals the
                // extra, ignoring case. An "avalanche…" extra in any case also matches an
                // extNetWorkName that starts with lowercase "avalanche".
                if (!StringUtil.equalsIgnoreCase(item.chainName, initChainName)
                        && !StringUtil.equalsIgnoreCase(item.extNetWorkName, initChainName)
                        && !StringUtil.equalsIgnoreCase(item.displayName, initChainName)
                        && !(initChainName.toLowerCase().startsWith("avalanche") && item.extNetWorkName.startsWith("avalanche"))) {
                    continue;
                }
                findNetwork = item;
                for (WalletDepositNetworkData.NetworkCoin coin : item.currencyList) {
                    if (StringUtil.equals(coin.currency, initCurrency)) {
                        findCoin = coin;
                        break;
                    }
                }
                // Stops at the first matching network even when it lacks the currency. findCoin
                // then stays null and the connected-network step below runs.
                break;
            }
            // 只执行一次
            initCurrency = null;
            // Cleared so a reload after an account change does not reapply the launch choice.
            initChainName = null;
        }

        // 选中连接钱包时的 network 及其第一个币种
        if (findNetwork == null || findCoin == null) {
            // session namespace 中，非 extNetWorkName
            String extNetWorkId = connectData.account.split(":")[1];
            // The id compared is the second colon-separated field of the account string; for
            // example "a:7:b" gives "7".
            for (WalletDepositNetworkData.Network item : networkData.netWorkList) {
                if (!StringUtil.equals(item.extNetWorkId, extNetWorkId)) {
                    continue;
                }
                findNetwork = item;
                // Uses the first coin the network lists.
                findCoin = item.currencyList.get(0);
                break;
            }
        }

        // If the extras matched a network but no coin and the connected network is not found, the
        // pair is network plus null coin. chooseNetworkAndCoin then loads nothing and the button
        // stays disabled.
        if (findNetwork != null) {
            chooseNetworkAndCoin(findNetwork, findCoin);
        }
    }

    /**
     * Needs a pair and a loaded address. Currency, amount, network name and confirmation number
     * are captured before the async send, so the result screen shows what was sent.
     */
    public final void sendDeposit() {
        if (selectedNetwork == null || selectedCoin == null || depositAddress == null) {
            return;
        }

        String amount = amountEdit.getText().toString();
        String currency = selectedCoin.currency;
        String networkName = selectedNetwork.displayName;
        String confirmationNo = this.depositConfirmationNo;
        log().d("onClickDeposit, chainName=%s,inputAmount=%s,  coin=%s, address=%s",
                selectedNetwork.chainName, amount, JsonUtil.toJson(selectedCoin), JsonUtil.toJson(depositAddress));


        // Converts the typed decimal amount into integer token units for this network and coin.
        BigInteger amountValue = WalletDepositManager.toTokenUnits(DecimalUtils.safeDouble(amount), selectedNetwork.extNetWorkId, selectedCoin);
        // The request id is this activity's hash code as a hex quantity.
        String requestId = WalletDepositManager.toHexQuantity(BigInteger.valueOf(hashCode()));

        String value = "";
        String contractData = "";
        String to = "";
        // An empty contractName means the chain's native coin: the amount goes in value and the
        // transaction goes to the deposit address. For a token, value is empty, the transfer to
        // the deposit address is encoded as call data, and the transaction goes to the contract
        // address in depositAddress.
        if (TextUtils.isEmpty(selectedCoin.contractName)) {
            value = WalletDepositManager.toHexQuantity(amountValue);
            to = depositAddress.address;
        } else {
            value = "";
            contractData = walletManager.buildTransferData(depositAddress.address, amountValue);
            to = depositAddress.contractName;
        }
        WalletTransactionData data = new WalletTransactionData(selectedCoin.currency, String.valueOf(selectedNetwork.extNetWorkId), value, contractData, to, requestId);

        log().d("TransactionData=%s", JsonUtil.toJson(data));

        // Analytics payload only; the wallet receives the WalletTransactionData object built
        // above.
        Map<String, Object> params = new HashMap<>();
        params.put("currency", currency);
        params.put("chainName", networkName);
        params.put("amount", amount);
        params.put("transactionData", data);
        Analytics2.click("wallet_deposit", "deposit", params);

        showLoadingDialog();
        // On success the result screen opens and this one closes. On error the user stays here
        // with a toast and can retry.
        walletManager.sendTransaction(data, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Analytics2.click("wallet_deposit", "deposit_success");
                cancelLoadingDialog();
                WalletDepositResultActivity.start(mContext, currency, amount, networkName, confirmationNo);
                finish();
            }

            @Override
            public void onError(SelnenorException error) {
                Analytics2.click("wallet_deposit", "deposit_fail");
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }
        });

    }


    /**
     * This does nothing without a context or when WalletDepositManager.getAddress() is empty. Empty currency or chainName
     * extras are left out, so handleNetworkData falls back to the connected network.
     */
    public static void launch(Context context, String currency, String chainName) {
        if (context == null) {
            return;
        }
        // Nothing opens without a connected wallet address, since every request here is keyed by
        // it.
        if (TextUtils.isEmpty(WalletDepositManager.getAddress())) {
            return;
        }
        Intent intent = new Intent(context, WalletDepositActivity.class);
        // Together with CLEAR_TOP, an existing instance of this screen in the task is brought to
        // the top and receives the intent through onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(currency)) {
            intent.putExtra("currency", currency);
        }
        if (!TextUtils.isEmpty(chainName)) {
            intent.putExtra("chainName", chainName);
        }
        context.startActivity(intent);
    }
}
