package bd;

/**
 * Listener of the tab widgets (NormalRoundTab, ScaleTab, WholeRoundTab, BackGroundTab): told the
 * index of the newly selected tab.
 */
public interface DnsResolver {
    void onSelectChanged(int position);
}
