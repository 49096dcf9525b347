/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner.listener), a
 * library the registry doesn't serve. Told the position of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
