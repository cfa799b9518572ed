// Stand-in for the office-document engine (not served here): the page-change callback a host of a
// DocumentPresenter may implement.
package listeners;

/** Told the page shown (from 1) and the page count whenever either changes. */
public interface PageChangeListener {
    void onPageChanged(int page, int total);
}
