// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A photo post (晒单) shown on the posts tab, with its likes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Post {
    public int id;
    public String user;
    public String userHead;
    public String itemCode;
    public String content;
    public List<String> images = new ArrayList<>();
    public String time;
    /** Names of the accounts that liked it. */
    public Set<String> likes = new LinkedHashSet<>();
    /** Likes from before the seed (counted with likes). */
    public int baseLikes;
}
