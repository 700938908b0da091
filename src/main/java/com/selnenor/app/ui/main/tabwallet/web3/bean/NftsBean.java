/*
 * An NFT list result with a count and rows. NftData and its nested Metadata implement
 * Serializable, so Web3NftInfoActivity can pass an item in an Intent extra.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class NftsBean {

    public int total;

    public List<NftData> rows;

    @Keep
    public static class NftData implements java.io.Serializable {
        public Metadata metadata;
        public String chain;
        public String symbol;
        public String tokenAddress;
        public String tokenName;
        public String tokenId;
        public String blockHeight;
        @Keep
        public static class Metadata implements java.io.Serializable {
            /**
             * The detail screen reads each attribute map by the keys trait_type and value.
             */
            public List<Map<String, String>> attributes;
            public String image;
            public String name;
        }
    }
}
