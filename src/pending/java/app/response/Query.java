/*
 * Plain data holder for a query's display fields and items; count starts at -1 and enabled starts
 * false.
 */
package app.response;

import java.util.List;

public class Query {
    public String title;
    public String pageUrl;
    public List<Result.Item2> items;
    public float ratio;
    public String token;
    public String label;
    public int count = -1;
    public boolean enabled = false;
    public boolean cached;
}
