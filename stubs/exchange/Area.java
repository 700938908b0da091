package exchange;

/**
 * Part of the exchange stand-in (see Exchange): one area of the exchange (user, market, spot,
 * ...). It registers the REST paths and socket topics its jobs call; its records live in
 * State.area(...), since the state is made anew for each run.
 */
public interface Area {
    void register(Exchange exchange);
}
