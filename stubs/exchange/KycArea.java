package exchange;

/**
 * Part of the exchange stand-in (see Exchange): the identity check (KYC) of an account as the app
 * reads its summary. An account is unverified until the identity service verifies it
 * (Exchange.identityVerified).
 */
final class KycArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-kyc/kyc/summary-all", call -> {
            Account account = call.account();
            Object status = account.settings.getOrDefault("kycStatus", "Unverified");
            return Json.obj("userId", account.uid, "kycFlag", 1, "basicKycStatus", status, "advanceKycStatus", status,
                    "advanceKycInfoBo", Json.obj("userId", account.uid, "kycStatus", status));
        });
        exchange.router.get("selnenor-kyc/kyc/recommend", call -> {
            call.account();
            return Json.obj("recommendBasicKyc", false, "recommendAdvanceKyc", true);
        });
    }
}
