package unnamed;

import java.util.List;

/** One drama type of the home page (its type and name) with the dramas listed under it. */
public class HeatDrama {

    public int type;
    public String typeName;
    public List<DramaItem> episodes;

    public String getName() { return typeName; }

    public List<DramaItem> getDramas() { return episodes; }

    public void setDramas(List<DramaItem> dramas) { episodes = dramas; }

    public List<DramaItem> getDramaList() { return episodes; }

    public void setDramaList(List<DramaItem> dramas) { episodes = dramas; }

    public List<DramaItem> getDramaItems() { return episodes; }
}
