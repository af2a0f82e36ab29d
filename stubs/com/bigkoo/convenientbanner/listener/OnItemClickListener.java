// Replaces ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
