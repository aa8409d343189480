// Stand-in for the maker's library interface report.utilities.RepListener: told when the report module has started.
package report.utilities;

public interface RepListener {
    void action(Object obj);
}
