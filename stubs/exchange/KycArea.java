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
            return Json.obj("kycFlag", 1, "userId", account.uid,
                    "basicKycStatus", account.settings.getOrDefault("kycStatus", "Unverified"), "advanceKycStatus", "Unverified");
        });
    }
}
