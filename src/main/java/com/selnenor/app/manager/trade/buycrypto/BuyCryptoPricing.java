/*
 * Models a pricing answer for buying crypto: a recommended channel name and type, and a list of
 * channels, each with card and destination price options. The lookup methods filter channels by
 * their type string, picking the first match for card, fiat-balance and Google Pay channels.
 * getMaxPrice and getMinPrice scan the channels' positive prices and return the matching price
 * string.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

@Keep
public class BuyCryptoPricing implements Serializable {

    public String recommend = "";
    public String recommendType = "";
    public String recommendedChannel = "";
    /**
     * Default lists come from Collections.emptyList(), which rejects add, so code that wants to
     * append must first replace the list; the same holds for the list fields in Channel.
     */
    public List<BuyCryptoPricing.Channel> channels = Collections.emptyList();

    @Keep
    public static class Channel implements Serializable {
        public List<String> supportPayWay;
        public List<Channel> subChannels = Collections.emptyList();
        public List<CardPrice> cardPrices = Collections.emptyList();
        public List<DestinationPrice> destinationPrices = Collections.emptyList();
        public String quoteId = "";
        public String type = "";
        public String name = "";

        public String digitalCurrency = "";
        public String digitalAmount = "";

        public String fiatCurrency = "";
        public String fiatAmount = "";

        public String price = "";
        public String unitPrice = "";
        public String feeAmount = "";

        public String paymentMethodName = "";
        // 到账时间
        public String paymentMethodArrivalTips = "";
        public String paymentMethodNote = "";
        public int weight;
        public boolean addNewCard;

        public String evneLorName;

        public List<CardPrice> oldCardPrices = Collections.emptyList();

        public long localReceiveTimeMs;

        public boolean eeaUser = false;

        /**
         * With no destination or a blank destination type, the method returns the channel's own
         * cardPrices list, not a copy. Otherwise it builds a new list of the card prices whose
         * type exactly equals the destination's type.
         */
        public List<BuyCryptoPricing.CardPrice> getFilterCardPrice(BuyCryptoPricing.DestinationPrice destinationPrice) {
            if (destinationPrice == null || destinationPrice.type.isEmpty()) {
                return cardPrices;
            }
            List<BuyCryptoPricing.CardPrice> newCardPrices = new ArrayList<>();
            for (BuyCryptoPricing.CardPrice cardPrice : cardPrices) {
                if (cardPrice.type.equals(destinationPrice.type)) {
                    newCardPrices.add(cardPrice);
                }
            }
            return newCardPrices;
        }
    }

    @Keep
    public static class CardPrice implements Serializable {
        public int cardId;
        public String fiatAmount = "";
        public String digitalAmount = "";
        public String price = "";
        public String unitPrice = "";
        public String feeAmount = "";
        public String cardType = "";
        public String type = "";
        public String cardName = "";
        public String cardNumber = "";
        public String paymentCardId = "";
        public String bankId = "";
        public String bankName = "";
        public String accountNumber = "";
        // bank transfer手续费
        public String bankChargeFeeAmount = "";

        public boolean defaultFlag = false;
        public boolean selectedFlag = false;
        public boolean isPciCard = false;
        public boolean needCvv = false;
        public String channelName = "";
        public boolean localFake = false;

        /**
         * Chooses paymentCardId, then bankId, then the numeric cardId as text. For example, with
         * both strings empty and cardId 7, the result is "7".
         */
        public String getValidCardId() {
            if (!TextUtils.isEmpty(paymentCardId)) {
                return paymentCardId;
            }

            if (!TextUtils.isEmpty(bankId)) {
                return bankId;
            }

            return String.valueOf(cardId);
        }

        /**
         * Prefers bankName over cardName and returns an empty string when both are empty.
         */
        public String getValidCardName() {
            if (!TextUtils.isEmpty(bankName)) {
                return bankName;
            }

            if (!TextUtils.isEmpty(cardName)) {
                return cardName;
            }

            return "";
        }

        /**
         * The order here is reversed compared with the name lookup: cardNumber comes first and
         * accountNumber is the fallback.
         */
        public String getValidCardNumber() {
            if (!TextUtils.isEmpty(cardNumber)) {
                return cardNumber;
            }

            if (!TextUtils.isEmpty(accountNumber)) {
                return accountNumber;
            }

            return "";
        }
    }

    @Keep
    public static class NoBindCardPrice implements Serializable {
        public String fiatAmount = "";
        public String digitalAmount = "";
        public String price = "";
        public String unitPrice = "";
        public String feeAmount = "";

    }

    @Keep
    public static class DestinationPrice implements Serializable {

        public String type = "";
        public String title = "";
        public String arrival = "";
        public String note = "";
        public String fiatAmount = "";
        public String digitalAmount = "";
        public String unitPrice = "";
        public String price = "";
        public String feeAmount = "";
        public String bankChargeFeeAmount = "";

        /**
         * Returns the arrival text unchanged.
         */
        public String getWorkDays() {
            return arrival;
        }
    }

    /**
     * Matches the type with case-sensitive equals and returns a new list each time, which is empty
     * when there are no channels.
     */
    private List<Channel> getChannelListOfType(String buyType) {
        List<BuyCryptoPricing.Channel> resultList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(channels)) {
            for (BuyCryptoPricing.Channel channel: channels) {
                if (channel.type.equals(buyType)) {
                    resultList.add(channel);
                }
            }
        }
        return resultList;
    }

    public List<Channel> getThirdChannels() {
        return getChannelListOfType("THIRD_PARTY");
    }

    /**
     * Selects channels by whether their type is in BuyCryptoHelper.PAYBIS_TYPE_LIST, rather than
     * by one fixed type.
     */
    public List<Channel> getPaybisChannels() {
        List<BuyCryptoPricing.Channel> resultList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(channels)) {
            for (BuyCryptoPricing.Channel channel: channels) {
                if (BuyCryptoHelper.PAYBIS_TYPE_LIST.contains(channel.type)) {
                    resultList.add(channel);
                }
            }
        }
        return resultList;
    }

    private Channel getRecommendChannel() {
        // A channel must match both the recommended name and the recommended type. A blank
        // recommend value skips the search and returns null.
        if (!CollectionUtils.isEmpty(channels) && !TextUtils.isEmpty(recommend)) {
            for (BuyCryptoPricing.Channel channel: channels) {
                if (StringUtil.equals(channel.name, recommend)
                        && StringUtil.equals(channel.type, recommendType)) {
                    return channel;
                }
            }
        }
        return null;
    }

    public Channel getCreditCardChannel(boolean buy) {
        // The buy side gets its type from BuyCryptoHelper.getCreditCardBuyType(), while the sell
        // side uses "CREDIT_DEBIT_CARDS". In both cases only the first matching channel is
        // returned.
        List<Channel> resultList = getChannelListOfType(buy ? BuyCryptoHelper.getCreditCardBuyType(): "CREDIT_DEBIT_CARDS");
        if (!CollectionUtils.isEmpty(resultList)) {
            return resultList.get(0);
        } else {
            return null;
        }
    }

    public Channel getFiatBalanceChannel() {
        List<BuyCryptoPricing.Channel> resultList = getChannelListOfType("FIAT_BALANCE_V2");
        if (!CollectionUtils.isEmpty(resultList)) {
            return resultList.get(0);
        } else {
            return null;
        }
    }

    public Channel getGooglePayChannel() {
        // Only the first GOOGLE_APPLE_PAY channel is considered. It is returned, rather than its
        // sub-channel, when any sub-channel's type equals "GOOGLE_PAY" ignoring case; otherwise
        // the result is null.
        List<BuyCryptoPricing.Channel> resultList = getChannelListOfType("GOOGLE_APPLE_PAY");
        BuyCryptoPricing.Channel googlePayChannel = null;
        if (!CollectionUtils.isEmpty(resultList)) {
            googlePayChannel = resultList.get(0);
        } else {
            return null;
        }
        if (googlePayChannel == null) {
            return null;
        }

        if (!CollectionUtils.isEmpty(googlePayChannel.subChannels)) {
            for (BuyCryptoPricing.Channel subChannel: googlePayChannel.subChannels) {
                if (StringUtil.equalsIgnoreCase("GOOGLE_PAY", subChannel.type)) {
                    return googlePayChannel;
                }
            }
        }

        return null;
    }

    /**
     * Returns "" when there are no channels and "0" when no channel has a positive price. For
     * example, prices "3", "x" and "5" give "5".
     */
    public String getMaxPrice() {
        if (CollectionUtils.isEmpty(channels)) {
            return "";
        }
        String resultPrice = "0";
        for (BuyCryptoPricing.Channel channel: channels) {
            if (DecimalUtils.parseDoubleSafe(channel.price) > 0 && DecimalUtils.parseDoubleSafe(channel.price) > DecimalUtils.parseDoubleSafe(resultPrice)) {
                resultPrice = channel.price;
            }
        }
        return resultPrice;
    }

    public String getMinPrice() {
        if (CollectionUtils.isEmpty(channels)) {
            return "";
        }
        // The starting value is the text of Integer.MAX_VALUE, so if no channel has a positive
        // price, that text is what comes back. For example, prices "3" and "5" give "3".
        String resultPrice = String.valueOf(Integer.MAX_VALUE);
        for (BuyCryptoPricing.Channel channel: channels) {
            if (DecimalUtils.parseDoubleSafe(channel.price) > 0 && DecimalUtils.parseDoubleSafe(channel.price) < DecimalUtils.parseDoubleSafe(resultPrice)) {
                resultPrice = channel.price;
            }
        }
        return resultPrice;
    }
}
