package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): the identity check (KYC) of an account as the app
 * reads its summary. Basic KYC takes the name and document number the user gives. For the advanced
 * one an account starts unchecked ("Init"); the identity service's token is issued
 * for the country and document the user picked, the app's check after the scans puts the account
 * under review ("Processing"), and the identity service's verdict (Exchange.identityVerified)
 * verifies it. The countries offered are the seed's "kycCountries".
 * The fiat partner (Legend) may ask a verified account for its date of birth, its address and a proof of it
 * (Exchange.partnerAsksForAddress); they stay missing until given: the proof's file is put at an
 * upload address handed out, named in the amendment, and the partner told of it.
 */
final class KycArea implements Area {

    /** What the fiat partner asks for before it serves the account. */
    private static final List<String> PARTNER_ASKS = List.of("dateOfBirth", "address", "city", "zipCode", "addressProofFilePath");

    /** The files put at the upload addresses handed out, by their key. */
    static final class Records {
        final Map<String, byte[]> files = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-kyc/kyc/summary-all", call -> {
            Account account = call.account();
            Map<String, Object> kyc = account.settings;
            Object status = kyc.getOrDefault("kycStatus", "Init");
            JsonObject country = country(call.state, (String) kyc.get("kycCountry"));
            String document = (String) kyc.getOrDefault("kycDocument", "");
            @SuppressWarnings("unchecked")
            Map<String, Object> basic = (Map<String, Object>) kyc.getOrDefault("basicKyc", Json.obj("kycStatus", "Unverified"));
            return Json.obj("userId", account.uid, "kycFlag", 1, "basicKycStatus", basic.get("kycStatus"), "advanceKycStatus", status,
                    "basicKycInfoBo", basic,
                    "advanceKycInfoBo", Json.obj("userId", account.uid, "kycStatus", status, "accountType", kyc.getOrDefault("accountType", 0),
                            "country", kyc.getOrDefault("kycCountry", ""),
                            "countryName", country == null ? "" : country.get("country").getAsString(),
                            "idTypeCode", document.equals("PASSPORT") ? 23 : document.equals("DRIVING_LICENSE") ? 24 : 0));
        });
        exchange.router.get("selnenor-kyc/kyc/recommend", call -> {
            call.account();
            return Json.obj("recommendBasicKyc", true, "recommendAdvanceKyc", true);
        });
        // basic KYC: the name and document number given are taken at once
        exchange.router.post("selnenor-kyc/kyc/base-kyc/submit", call -> {
            Account account = call.account();
            if (country(call.state, call.need("country")) == null) {
                throw new Refusal(10001, "Unsupported country");
            }
            Map<String, Object> basic = Json.obj("userId", account.uid, "kycStatus", "Verified");
            for (String field : new String[]{"firstName", "lastName", "documentNumber", "country", "countryName"}) {
                basic.put(field, call.need(field));
            }
            basic.put("documentType", Integer.parseInt(call.need("documentType")));
            basic.put("fullName", basic.get("firstName") + " " + basic.get("lastName"));
            account.settings.put("basicKyc", basic);
            return "";
        });
        exchange.router.get("selnenor-kyc/kyc/config", call -> Json.obj("rows", call.state.seed.get("kycCountries")));
        exchange.router.get("selnenor-kyc/kyc/base-kyc/country-list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement country : call.state.seed.getAsJsonArray("kycCountries")) {
                JsonObject row = country.getAsJsonObject();
                rows.add(Json.obj("fullName", row.get("country"), "simpleName", row.get("countryAlpha2"), "simpleNameThree", row.get("countryAlpha3")));
            }
            return Json.obj("rows", rows);
        });
        exchange.router.get("selnenor-kyc/public/data/country-regions", call -> Json.obj("rows", call.state.seed.get("countryRegions")));
        exchange.router.get("selnenor-kyc/kyc/get-upload-url", call -> {
            String key = "address-proof-" + call.account().uid + "-" + UUID.randomUUID();
            return Json.obj("key", key, "presignedUrl", call.exchange.url("/kyc-files/" + key));
        });
        exchange.router.put("kyc-files/{key}", call -> {
            call.state.area(Records.class).files.put(call.need("key"), call.request.getBody().readByteArray());
            return "";
        });
        // what the partner missed, given in the app; a proof of address names a file put before
        exchange.router.post("selnenor-kyc/kyc/basic-kyc/amend", call -> {
            Account account = call.account();
            String proof = call.str("addressProofFilePath");
            if (proof != null && (!call.state.area(Records.class).files.containsKey(proof) || !call.has("addressProofFileType"))) {
                throw new Refusal(10001, "Upload the proof of address first");
            }
            if (proof != null) {
                account.settings.put("addressProof", proof);
            }
            // the date of birth asked comes as the app sends it, "birthday"
            partnerMissing(account).removeIf(name -> call.has(name.equals("dateOfBirth") ? "birthday" : name) && !name.equals("addressProofFilePath"));
            return "";
        });
        // the partner is told that the proof of address is there
        exchange.router.post("otc/legend/upload-poa", call -> {
            Account account = call.account();
            if (account.settings.containsKey("addressProof")) {
                partnerMissing(account).remove("addressProofFilePath");
            }
            return "";
        });
        // the identity service's token for a scan of the picked document
        exchange.router.post("selnenor-kyc/kyc/ixrerex/token", call -> {
            Account account = call.account();
            JsonElement options = call.json().get("ixrerexOptions");
            JsonObject picked = options == null ? new JsonObject()
                    : options.isJsonObject() ? options.getAsJsonObject() : Json.parse(options.getAsString()).getAsJsonObject();
            if (!picked.has("country") || country(call.state, picked.get("country").getAsString()) == null) {
                throw new Refusal(10001, "Unsupported country");
            }
            account.settings.put("kycCountry", picked.get("country").getAsString());
            account.settings.put("kycDocument", picked.get("documentType").getAsString());
            account.settings.put("kycToken", call.state.newToken());
            return Json.obj("token", account.settings.get("kycToken"), "href", "", "channelName", "IXREREX");
        });
        // the scans are done: the account is under review until the identity service's verdict
        exchange.router.post("selnenor-kyc/kyc/ixrerex/check", call -> {
            Account account = call.account();
            if (account.settings.remove("kycToken") != null) {
                account.settings.put("kycStatus", "Processing");
            }
            return "";
        });
    }

    static void partnerAsks(Account account) {
        account.settings.put("partnerMissing", new ArrayList<>(PARTNER_ASKS));
    }

    @SuppressWarnings("unchecked")
    static List<String> partnerMissing(Account account) {
        return (List<String>) account.settings.getOrDefault("partnerMissing", new ArrayList<String>());
    }

    /** The proof of address the account gave, as the partner's reviewer opens it; null when none. */
    static byte[] addressProof(State state, Account account) {
        return state.area(Records.class).files.get((String) account.settings.get("addressProof"));
    }

    /** The fields a buy or fiat channel still misses of the account, as the app's missing-information dialog reads them. */
    static List<Object> missingFields(Call call) {
        List<Object> fields = new ArrayList<>();
        for (String name : "Legend".equals(call.str("channelName")) ? partnerMissing(call.account()) : List.<String>of()) {
            fields.add(Json.obj("fieldName", name, "value", ""));
            if (name.equals("addressProofFilePath")) {
                fields.add(Json.obj("fieldName", "addressProofFileType", "options", call.state.seed.get("addressProofTypes")));
            }
        }
        return fields;
    }

    private static JsonObject country(State state, String alpha3) {
        for (JsonElement country : state.seed.getAsJsonArray("kycCountries")) {
            if (country.getAsJsonObject().get("countryAlpha3").getAsString().equals(alpha3)) {
                return country.getAsJsonObject();
            }
        }
        return null;
    }
}
