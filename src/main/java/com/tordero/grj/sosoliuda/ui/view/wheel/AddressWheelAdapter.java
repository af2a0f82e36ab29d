/*
 * Serves a list of address strings to a wheel by index, giving null outside the list and a fixed
 * maximum label length of 100.
 */
package com.tordero.grj.sosoliuda.ui.view.wheel;

import java.util.ArrayList;
import java.util.List;

public class AddressWheelAdapter implements WheelAdapter {

    private List<String> allAddress = new ArrayList<>();

    public AddressWheelAdapter(List<String> addres) {
        // Keeps the caller's list reference, so later changes to that list show up in the wheel.
        this.allAddress = addres;
    }

    @Override
    public String getItem(int index) {
        // Negative or too-large indexes return null instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return allAddress.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return allAddress.size() == 0 ? 0 : allAddress.size();
    }

    @Override
    public int getMaximumLength() {
        return 100;
    }
}
