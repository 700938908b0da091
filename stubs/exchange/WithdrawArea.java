package exchange;

/**
 * Part of the exchange stand-in (see Exchange): withdrawals. The pre-check tells whether the
 * account has ever received a deposit (a withdrawal needs one).
 */
final class WithdrawArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-withdraw/wallets/app/pre-check", call -> {
            long uid = call.account().uid;
            boolean deposited = call.state.area(FundsArea.Records.class).deposits.stream().anyMatch(d -> d.uid == uid);
            return Json.obj("depositCheck", deposited);
        });
    }
}
