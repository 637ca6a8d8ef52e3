package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.HardwareInfo;

import java.util.Comparator;

/**
 * Orders HardwareInfo entries by viewOrder, ascending. Comparing with > and < avoids subtraction
 * overflow, and equal orders keep their order under the stable Collections.sort.
 */
final class CategoryOrderComparator implements Comparator {
    CategoryOrderComparator(ContentRepository contentRepository) {
    }

    @Override
    public final int compare(Object param1, Object param2) {
        HardwareInfo pack1 = (HardwareInfo) param1;
        HardwareInfo pack2 = (HardwareInfo) param2;

        long score1 = pack1.viewOrder;
        long score2 = pack2.viewOrder;

        if (score1 > score2)
            return 1;
        if (score1 < score2)
            return -1;

        return 0;
    }
}
