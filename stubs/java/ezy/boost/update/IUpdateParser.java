// Stand-in for czy1121/update 1.x (ezy.boost.update.IUpdateParser), which the registry does not serve: turns the
// update server's answer into an UpdateInfo.
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
