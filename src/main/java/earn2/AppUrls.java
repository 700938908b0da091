/*
 * Gathers the app's web and video link targets. Some constants are full addresses and others are
 * bare paths. The getters build full addresses either by handing a path to ApiUrls helpers or by
 * inserting the app locale into support-site addresses. addUrlParam appends a query string to any
 * of them. Every member is static, and no mutable state is kept.
 */
package earn2;

import app.setting.LanguageUtils;
import app.url.ApiUrls;

import java.util.Locale;
import java.util.Map;

public class AppUrls {
    /**
     * Constants like this carry a full scheme and host, so they do not pass through ApiUrls.
     */
    public static final String SELNENOR_PRIVACY_POLICY = "https://exchange.example/help-center/exchange-privacy-policy"; // 隐私政策

    public static final String HOW_TO_MAKE_DEPOSIT = "https://exchange.example/getting-started/how-do-i-make-a-deposit-app"; // 如何进行存款 H5
    public static final String HOW_TO_MAKE_WITHDRAW = "https://exchange.example/getting-started/how-do-i-make-a-withdrawal-app"; // 如何进行取款 H5

    // 合约教程
    public static final String GUIDE_VIDEO_CONTRACT = "https://static.exchange.example/video/contract%20APP%20tutorial.mp4"; // 合约教程 H5

    // 币币教程
    public static final String GUIDE_VIDEO_SPOT = "https://static.exchange.example/video/spot%20APP%20tutorial.mp4"; // 币币教程 H5
    /**
     * Path segments are already percent-encoded inside the constant.
     */
    public static final String GUIDE_VIDEO_EARN = "https://static.exchange.example/video/%E7%90%86%E8%B4%A2.mp4"; // 理财教程 H5
    public static final String GUIDE_VIDEO_CONVERT = "https://static.exchange.example/video/%E5%85%91%E6%8D%A2%E4%BA%A7%E5%93%81.mp4"; // 兑换产品教程 H5

    // C2C教程
    public static final String C2C_VIDEO_GUIDE = "https://static.exchange.example/video/p2p%20APP%E7%AB%AF%20%E5%AD%97%E5%B9%95%E5%AE%8C%E6%88%90%E7%89%881.mp4"; // c2c 视频
    /**
     * The C2C constants are relative paths with no host, unlike the video addresses above, so a
     * base has to be joined before they form a full address.
     */
    public static final String C2C_POST_AD = "buy-crypto/fiat/create-an-ad"; // c2c 发布广告 H5
    public static final String C2C_FAQ = "buy-crypto/fiat/faq"; // c2c 常见问题 H5
    public static final String C2C_MY_AD = "buy-crypto/fiat/my-ads"; // c2c 我的广告 H5

    // KYC 相关教程
    public static final String GUIDE_VIDEO_KYC = "https://static.exchange.example/video/KYCapp.mp4"; // KYC教程 App
    public static final String GUIDE_KYC = "https://exchange.example/getting-started/what-is-kyc-on-exchange-identity-verification"; // KYC教程 H5

    // Travel Rule 常见问题
    public static final String TRAVEL_RULE_FAL = "help-center/Travel-Rule-FAQ";

    // 转换器
    public static final String GUIDE_WHAT_IS_CONVERTER = "https://exchange.example/user-guides/whats-is-the-crypto-converter"; // H5
    public static final String GUIDE_HOW_TO_CONVERTER = "https://exchange.example/user-guides/how-do-i-use-the-crypto-converter-app"; // H5

    /**
     * The four legend constants are relative paths as well.
     */
    public static final String LEGEND_WRITE_QUESTIONS = "legend-trading/write-questionnaire/v2";
    public static final String LEGEND_SYNC_KYC = "legend-trading/sync-kyc";
    public static final String LEGEND_BIND_CARD = "legend-trading/bind-card";
    public static final String LEGEND_MANAGE_CARD = "legend-trading/manage-card";

    /**
     * 在 URL 后拼接查询参数
     */
    public static String addUrlParam(String url, Map<String, String> params) {
        // Null or empty params return url unchanged. Otherwise a ? and key=value pairs joined by &
        // are added in the map's iteration order, with no encoding: url a with x=1 and y=2 gives
        // a?x=1&y=2. The index counter keeps & off the last pair. url is expected to have no query
        // yet.
        if (params != null && !params.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder(url);
            stringBuilder.append("?");
            int index = 0;
            for (String key : params.keySet()) {
                stringBuilder.append(key);
                stringBuilder.append("=");
                // A null value is appended as the text null.
                stringBuilder.append(params.get(key));
                if (index < params.size() - 1) {
                    stringBuilder.append("&");
                }
                index++;
            }
            url = stringBuilder.toString();
        }
        return url;
    }

    /**
     * 获取成为交易员的Url
     */
    public static String getBecomeTrader() {
        // In this getter and most that follow, only the path differs;
        // ApiUrls.getReferenceH5DomainUrl turns it into the final address.
        return ApiUrls.getReferenceH5DomainUrl("copy-trading/become-a-trader");
    }

    /**
     * 获取跟单交易常见问题的Url
     */
    public static String getZalmeVikFaqUrl() {
        return ApiUrls.getReferenceH5DomainUrl("help-center/copy-trading");
    }

    /**
     * 获取跟单交易用户协议的Url
     */
    public static String getCopyTradingAgreementUrl() {
        return ApiUrls.getReferenceH5DomainUrl("getting-started/exchange-user-copy-trade-agreement");
    }

    /**
     * 获取跟单交易分润的规则链接
     */
    public static String getCopyTradingRulesUrl() {
        return ApiUrls.getReferenceH5DomainUrl("getting-started/copy-trade-profit-sharing-rules");
    }

    /**
     * 获取福利的Url
     */
    public static String getBonusUrl() {
        // Joins to getH5Url by plain concatenation instead of the reference-domain helper, so the
        // result follows whatever base getH5Url returns.
        return ApiUrls.getH5Url() + "bonus";
    }

    /**
     * 获取跟单交易的Url
     */
    public static String getCopyTradingUrl() {
        return ApiUrls.getReferenceH5DomainUrl("help-center/what-is-copy-trading");
    }

    /**
     * 获取发送反馈的url
     */
    public static String getFeedbackUrl() {
        Locale locale = LanguageUtils.getAppLocale();
        // The locale becomes a lowercase language-country tag: English in the United States gives
        // en-us, and an empty country leaves a trailing dash, as in en-.
        String localString = (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase();
        return "https://support.exchange.example/hc/" + localString + "/requests/new";
    }

    /**
     * 获取邀请的URL
     */
    public static String getInviteUrl() {
        return ApiUrls.getReferenceH5DomainUrl("account/referral/invite-friends");
    }

    /**
     * 获取kol的URL
     */
    public static String getKOLUrl() {
        return ApiUrls.getReferenceH5DomainUrl("kol/home");
    }

    /**
     * 获取 Launchpool 页面的URL
     */
    public static String getLaunchpoolUrl(long poolId) {
        // poolId is appended as decimal text to a query already in the path.
        return ApiUrls.getH5Url() + "earn-crypto/launchpool?poolId=" + poolId;
    }

    /**
     * 获取我的理财url
     */
    public static String getMyEarningUrl() {
        // The query parameters travel inside the path string passed to ApiUrls.
        return ApiUrls.getReferenceH5DomainUrl("earn-crypto/my-earnings?tab=earnings");
    }

    /**
     * 获取我的理财订单url
     */
    public static String getMyEarningUrlWithOrderTab() {
        // Uses the same my-earnings page as getMyEarningUrl, but opens the order tab filtered by
        // type.
        return ApiUrls.getReferenceH5DomainUrl("earn-crypto/my-earnings?tab=order&type=brilaTia");
    }

    /**
     * 获取 我的奖励 H5链接
     */
    public static String getMyRewardsBonusUrl() {
        return ApiUrls.getReferenceH5DomainUrl("rewards-hub/my-rewards");
    }

    /**
     * 获取链上理财的Url
     */
    public static String getOnChainEarningUrl() {
        return ApiUrls.getReferenceH5DomainUrl("earn-crypto/my-earnings?tab=earnings&type=brilaTia");
    }

    public static String getPredictHomeUrl() {
        return ApiUrls.getReferenceH5DomainUrl("crypto-prediction-market");
    }

    /**
     * 获取我的特权url
     */
    public static String getPrivilegeUrl() {
        return ApiUrls.getReferenceH5DomainUrl("bonus-center?tab=rewards");
    }

    /**
     * 获取 rewards hub 主页
     */
    public static String getRewardHubUrl() {
        return ApiUrls.getReferenceH5DomainUrl("rewards-hub?tab=package");
    }

    /**
     * 获取 rewards hub 任务奖励
     */
    public static String getRewardTaskUrl() {
        // Resolves to the same rewards-hub package tab as getRewardHubUrl.
        return ApiUrls.getReferenceH5DomainUrl("rewards-hub?tab=package");
    }

    /**
     * 获取定期理财的Url
     */
    public static String getSavingsEarningUrl() {
        return ApiUrls.getReferenceH5DomainUrl("earn-crypto/my-earnings?tab=earnings&type=savings");
    }

    /**
     * 获取 TRY 充值的Url
     */
    public static String getTRYDepositUrl() {
        // The currency is fixed in the query, so this getter and getTRYWithdrawalUrl serve only
        // TRY.
        return ApiUrls.getReferenceH5DomainUrl("assets/deposit?currency=TRY");
    }

    /**
     * 获取 TRY 提现的Url
     */
    public static String getTRYWithdrawalUrl() {
        return ApiUrls.getReferenceH5DomainUrl("assets/withdrawal?currency=TRY");
    }

    /**
     * 获取使用条款的Url
     */
    public static String getTermsOfUserUrl() {
        return ApiUrls.getReferenceH5DomainUrl("help-center/exchange-terms-of-use");
    }

    /**
     * 获取提现常见问题的Url
     */
    public static String getWithdrawFaqUrl() {
        // Uses getReleaseReferenceH5DomainUrl, unlike most getters here; getDepositFaqUrl does the
        // same.
        return ApiUrls.getReleaseReferenceH5DomainUrl("help-center/on-chain-withdrawal?type=sub");
    }

    public static String getZendeskRequestUrl(String ticketFormID) {
        Locale locale = LanguageUtils.getAppLocale();
        String local = (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase();
        // Builds the same locale tag as getFeedbackUrl and appends ticketFormID as given, without
        // encoding.
        return "https://support.exchange.example/hc/" + local + "/requests/new?ticket_form_id=" + ticketFormID;
    }

    // 获取充值常见问题的Url
    public static String getDepositFaqUrl() {
        return ApiUrls.getReleaseReferenceH5DomainUrl("help-center/on-chain-deposit?type=sub");
    }

    // 充值客服的链接
    public static String getDepositCustomerServiceUrl() {
        Locale locale = LanguageUtils.getAppLocale();
        String local = (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase();
        return "https://support.exchange.example/hc/" + local + "/requests/new?ticket_form_id=YOUR_TICKET_FORM_ID";
    }

    public static String getZendeskUrl() {
        Locale locale = LanguageUtils.getAppLocale();
        String local = (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase();
        // Only the locale is inserted; the long settings value is a fixed constant and the title
        // is already encoded.
        return "https://static.zdassets.com/web_widget/latest/liveChat.html?v=10#key=support.exchange.example&settings=JTdCJTIyd2ViV2lkZ2V0JTIyJTNBJTdCJTIyY2hhdCUyMiUzQSU3QiUyMnRpdGxlJTIyJTNBbnVsbCUyQyUyMmRlcGFydG1lbnRzJTIyJTNBJTdCJTdEJTJDJTIycHJlY2hhdEZvcm0lMjIlM0ElN0IlMjJkZXBhcnRtZW50TGFiZWwlMjIlM0FudWxsJTJDJTIyZ3JlZXRpbmclMjIlM0FudWxsJTdEJTJDJTIyb2ZmbGluZUZvcm0lMjIlM0ElN0IlMjJncmVldGluZyUyMiUzQW51bGwlN0QlMkMlMjJjb25jaWVyZ2UlMjIlM0ElN0IlMjJhdmF0YXJQYXRoJTIyJTNBbnVsbCUyQyUyMm5hbWUlMjIlM0FudWxsJTJDJTIydGl0bGUlMjIlM0FudWxsJTdEJTdEJTJDJTIyY29sb3IlMjIlM0ElN0IlMjJhcnRpY2xlTGlua3MlMjIlM0ElMjIlMjIlMkMlMjJidXR0b24lMjIlM0ElMjIlMjIlMkMlMjJoZWFkZXIlMjIlM0ElMjIlMjIlMkMlMjJsYXVuY2hlciUyMiUzQSUyMiUyMiUyQyUyMmxhdW5jaGVyVGV4dCUyMiUzQSUyMiUyMiUyQyUyMnJlc3VsdExpc3RzJTIyJTNBJTIyJTIyJTJDJTIydGhlbWUlMjIlM0FudWxsJTdEJTdEJTdE&&locale=" + local + "&title=Exchange%20Customer%20Service";
    }
}
