/*
 * Holds one registration's settings: orientation, exposure threshold, target child id per holder
 * class, and the list size.
 */
package app.exposure;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class ExposureParams {
    /**
     * Neither offset is set by the constructor; both stay 0 until updateSize writes them before a
     * pass.
     */
    int verticalOffset;//主要是RecyclerView的height
    int horizontalOffset;//主要是RecyclerView的width
    int orientation;
    double percent;///判定曝光的百分比，取值【0-1】，等于0时：只要item露出即为曝光，等于1时：完全露出才曝光
    //id和对应的class
    Map<Class<? extends RecyclerView.ViewHolder>, Integer> holderTypeIds;

    public ExposureParams(int orientation, double percent,
                          Map<Class<? extends RecyclerView.ViewHolder>, Integer> holderTypeIds) {
        this.orientation = orientation;
        this.percent = percent;
        this.holderTypeIds = holderTypeIds;
    }
}
