package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): the identity check (KYC) of an account as the app
 * reads its summary. Basic KYC takes the name and document number the user gives. For the advanced
 * one an account starts unchecked ("Init"); the identity service's token is issued
 * for the country and document the user picked, the app's check after the scans puts the account
 * under review ("Processing"), and the identity service's verdict (Exchange.identityVerified)
 * verifies it. The countries offered are the seed's "kycCountries".
 */
final class KycArea implements Area {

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

    private static JsonObject country(State state, String alpha3) {
        for (JsonElement country : state.seed.getAsJsonArray("kycCountries")) {
            if (country.getAsJsonObject().get("countryAlpha3").getAsString().equals(alpha3)) {
                return country.getAsJsonObject();
            }
        }
        return null;
    }
}
