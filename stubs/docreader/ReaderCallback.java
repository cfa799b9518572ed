// Stand-in for the office-document engine (not served here): the callback object a host hands to
// its DocumentPresenter. The stand-in presenter reports to the host itself, so it holds nothing.
package docreader;

public class ReaderCallback {
}
