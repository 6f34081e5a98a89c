// Stand-in for RongCloud's IMKit: row events a provider hands back to the list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);
}
