/*
 * Measures, per order id, the gap between the HTTP create-order response and the matching
 * websocket push, keeping contract and spot orders in separate maps. Whichever of the two arrives
 * first creates an entry; when the second arrives it fills in its time, computes delayTime as
 * websocket time minus HTTP time, sends an analytics event and removes the entry. The two record
 * methods are static synchronized, so this check-then-update step is serialized across both maps.
 * Separate helpers forward raw account and position payloads to analytics without any bookkeeping.
 */
package app.aop;

import com.selnenor.app.manager.funds.aop.item.OrderDelayEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import app.analytics.Analytics2;

public class OrderDelayReporter {

    /**
     * An entry stays here until both sides have arrived. An order that only ever gets one side
     * stays until the matching clear method runs.
     */
    public static ConcurrentHashMap<String, OrderDelayEntity> contractOrderDelays = new ConcurrentHashMap<>(); //合约订单
    public static ConcurrentHashMap<String, OrderDelayEntity> spotOrderDelays = new ConcurrentHashMap<>(); //现货订单


    //http创建订单返回
    public static void onCreateContractOrderHttpResp(String order_id, String cl_order_id) {
        recordHttpResp(order_id,cl_order_id,true);
    }
    public static void onCreateSpotOrderHttpResp(String order_id, String cl_order_id) {
        recordHttpResp(order_id,cl_order_id,false);
    }

    //http回调
    public static synchronized void recordHttpResp(String order_id, String cl_order_id, boolean contract) {
        ConcurrentHashMap<String, OrderDelayEntity> orderDelays = contract ? contractOrderDelays : spotOrderDelays;
        // Entries are keyed by order_id only; cl_order_id is stored for reporting but is never
        // used for lookup.
        OrderDelayEntity response = orderDelays.get(order_id);

        if (response == null) {
            response = new OrderDelayEntity();
            response.orderId = order_id;
            response.clOrderId = cl_order_id;
            response.httpRespTime = System.currentTimeMillis();
            orderDelays.put(order_id, response);
        } else {
            response.httpRespTime = System.currentTimeMillis();
            if (response.wsRespTime > 0) {
                // The websocket push came first here, so the result is negative. For example, a
                // push at 1000 ms and HTTP at 1200 ms give -200.
                response.delayTime = response.wsRespTime - response.httpRespTime;
                reportDelay(response, contract);
            } else {
                orderDelays.put(order_id, response);
            }
        }
    }

    //ws成果返回
    public static void onContractOrderWSResp(String order_id, String cl_order_id,long time) {
        recordWsResp(order_id,cl_order_id,true,time);
    }
    public static void onSpotOrderWSResp(String order_id, String cl_order_id,long time) {
        recordWsResp(order_id,cl_order_id,false,time);
    }
    //ws处理
    public static synchronized void recordWsResp(String order_id, String cl_order_id, boolean contract,long time) {
        ConcurrentHashMap<String, OrderDelayEntity> orderDelays = contract ? contractOrderDelays : spotOrderDelays;
        OrderDelayEntity response = orderDelays.get(order_id);
        // The incoming time is divided by 1,000,000 so it can be compared with currentTimeMillis.
        // For example, 5,000,000,000 becomes 5000, and a local time of 5030 gives a ws_diff_time
        // of 30.
        long timeMS = time / 1000000;
        if (response == null) {
            response = new OrderDelayEntity();
            response.orderId = order_id;
            response.clOrderId = cl_order_id;
            response.wsRespTime = System.currentTimeMillis();
            response.ws_diff_time = System.currentTimeMillis() - timeMS;
            orderDelays.put(order_id, response);
        } else {
            response.wsRespTime = System.currentTimeMillis();
            if (response.httpRespTime > 0) {
                // The normal ordering, with HTTP before the push, yields a positive delay.
                // ws_diff_time is recomputed at this moment.
                response.delayTime = response.wsRespTime - response.httpRespTime;
                response.ws_diff_time = System.currentTimeMillis()-timeMS;
                reportDelay(response, contract);
            } else {
                orderDelays.put(order_id, response);
            }
        }
    }

    //回调时候汇报
    public static void reportDelay(OrderDelayEntity response, boolean contract) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("dt_order_id", response.orderId);
        map.put("clOrderId", response.clOrderId);
        map.put("delayTime", response.delayTime);
        map.put("ws_diff_time", response.ws_diff_time);
        // The event name depends only on the contract flag; the payload carries the ids and both
        // timings.
        String eventName = contract?"contract_order_delay":"spot_order_delay";
        Analytics2.eventByMap(eventName, map);

        // The entry is removed after reporting, so a repeated callback for the same order id
        // starts a fresh entry rather than reporting twice.
        if (contract) {
            contractOrderDelays.remove(response.orderId);
        } else {
            spotOrderDelays.remove(response.orderId);
        }

    }

    //清除订单缓存
    public static void clearContractOrderStatics() {
        contractOrderDelays.clear();
    }
    public static void clearSpotOrderStatics() {
        spotOrderDelays.clear();
    }

    //aop接口结果

    public static void reportAccounts(String eventName,JSONArray accounts, boolean is_snapshot) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("is_snapshot", is_snapshot);
        map.put("accounts", accounts);
        Analytics2.eventByMap(eventName, map);
    }

    /**
     * Always logs under app_receive_aop, with the positions and both order arrays passed through
     * unchanged.
     */
    public static void reportReceivePosition(JSONArray positions, JSONArray cur_open_orders,JSONArray open_orders, boolean is_snapshot) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("is_snapshot", is_snapshot);
        map.put("positions", positions);
        map.put("open_orders", open_orders);
        map.put("cur_open_orders", cur_open_orders);
        Analytics2.eventByMap("app_receive_aop", map);
    }
}
