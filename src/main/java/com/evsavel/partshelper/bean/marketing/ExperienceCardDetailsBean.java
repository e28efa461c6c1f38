package com.evsavel.partshelper.bean.marketing;

import com.evsavel.partshelper.bean.ChoseProjectBean;
import java.io.Serializable;
import java.util.List;

/**
 * An experience card and its projects; passed to the project details screen in an Intent.
 */
public class ExperienceCardDetailsBean implements Serializable {

    private List<ItemsBean> Items;
    private MarketingExperienceCardBean marketingExperienceCard;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public MarketingExperienceCardBean getMarketingExperienceCard() {
        return marketingExperienceCard;
    }

    /**
     * One project of the card; the same fields as a project in the project chooser.
     */
    public static class ItemsBean extends ChoseProjectBean.ItemsBean {
    }

    /**
     * The card itself.
     */
    public static class MarketingExperienceCardBean implements Serializable {

        private String id;
        private int itemCount;
        private double itemPrice;
        private String name;
        private double price;

        public String getId() {
            return id;
        }

        public int getItemCount() {
            return itemCount;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
