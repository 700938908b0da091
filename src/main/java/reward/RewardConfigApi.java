/*
 * Static requests for reward data made through HttpClientRequest. getOrderRewardConfig asks for
 * ORDER_AMT configurations and parses the body by hand into OrderRewardConfig entries.
 * getRewardInfo lets the request deserialize the body into RewardInfo. Both deliver their results
 * to the callback they are given.
 */
package reward;

import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.reward.item.OrderRewardConfig;
import com.selnenor.app.manager.reward.item.RewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.callback.ResultCallback;

public class RewardConfigApi {
    /**
     *  获取订单奖励配置
     *
     */
    public static void getOrderRewardConfig(ResultCallback callback) {

        Map<String,String> params = new HashMap<>();
        params.put("configType","ORDER_AMT");

        HttpClientRequest.get("selnenor-uni-trade/reward/getConfigurationsByPage")
                .setCommonCallback(callback).setCustomParser(new HttpClientRequest.ResponseParser() {
                    @Override
                    public List<OrderRewardConfig> parse(String body) {
                        // Each row becomes one entry, in array order. Any parsing exception, such
                        // as a missing "rows" array or a non-integer field, is swallowed, and the
                        // entries added so far are returned, which may be an empty list.
                        List<OrderRewardConfig> list = new ArrayList<>();
                        try {
                            JSONObject data = new JSONObject(body);
                            JSONArray rows = data.getJSONArray("rows");
                            if (rows != null && rows.length() > 0) {

                                for (int j = 0; j < rows.length(); j++) {
                                    JSONObject jsonObject = rows.getJSONObject(j);
                                    OrderRewardConfig config = new OrderRewardConfig();
                                    // The row's "rangeStart" is stored as balance, and "value" as
                                    // the reward value for that range.
                                    config.balance = jsonObject.getInt("rangeStart");
                                    config.value = jsonObject.getInt("value");
                                    list.add(config);
                                }
                            }
                        } catch (Exception e) {
                        }
                        return list;
                    }
                }).setQueryParams(params)
                .build().request();
    }


    /**
     * 获取用户当前奖励数据
     */
    public static void getRewardInfo(ResultCallback callback) {

        // No query parameters are sent, and the body is mapped straight to RewardInfo by
        // setResponseDataType.
        HttpClientRequest.get("selnenor-uni-trade/reward/info").setCommonCallback(callback)
                .setResponseDataType(RewardInfo.class)
                .build().request();

    }

}
