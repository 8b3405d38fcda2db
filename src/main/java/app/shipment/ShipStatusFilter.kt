/*
 * Keeps a map from localized status label to status code in step with the nine status check boxes
 * of the shipment sort dialog. bindStatusListeners attaches one listener per box that adds its
 * entry when the box is checked and removes it when unchecked. checkAllStatuses ticks every box,
 * while fillAllStatuses and fillDefaultStatuses preset the map directly without touching the
 * views. Keys come from FilterRadioLabels.getLocalizedString and values are fixed codes, so code
 * that builds a request from the map should read the values. The caller owns the map and passes
 * the same instance to the binder and the fill methods.
 */
package app.shipment

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSortShipRadioBinding
import com.garrotec.app.util.FilterRadioLabels

/**
 * Holds no state; every method works only on the map or binding passed in.
 */
object ShipStatusFilter {

    /**
     * Each listener reads and writes the caller's map in place, so this must be the map later used
     * to build the filter. Nothing here clears it first, so entries added before binding stay
     * until their box is unchecked.
     */
    fun bindStatusListeners(
        shipStatusMap: HashMap<String, String>,
        dialogBinding: LayoutSortShipRadioBinding
    ) {
        // Unchecking the last selected status checks it again, so at least one status stays selected
        dialogBinding.status.shipProcess.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Removal goes by label key, so it only matches if the label resolved now equals
                // the one resolved when the entry was added.
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string.shipment_status_working))
                // The check counts every entry in the map, not only those of the nine boxes. With
                // Working and Delivered selected, unchecking Working leaves size 1 and nothing is
                // restored. With only Working left, size drops to 0, so the box and its entry come
                // back.
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.shipProcess.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_working)] =
                        "WORKING"
                }
            } else {
                // Checking adds the entry again; a repeat put under the same key only overwrites
                // the value, so no duplicates build up.
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_working)] =
                    "WORKING"
            }
        }
        dialogBinding.status.inTransit.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.inTransit.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT)] =
                        "IN_TRANSIT"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT)] =
                    "IN_TRANSIT"
            }
        }
        dialogBinding.status.shipped.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.shipped.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)] =
                        "SHIPPED"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)] =
                    "SHIPPED"
            }
        }
        dialogBinding.status.waiting.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // The waiting box is stored under the code RECEIVING.
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.waiting.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)] =
                        "RECEIVING"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)] =
                    "RECEIVING"
            }
        }
        dialogBinding.status.checkedIn.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.checkedIn.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in)] =
                        "CHECKED_IN"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in)] =
                    "CHECKED_IN"
            }
        }
        dialogBinding.status.delivered.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.delivered.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered)] =
                        "DELIVERED"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered)] =
                    "DELIVERED"
            }
        }
        // The done box writes the code CLOSED; its listener follows the same remove-then-restore
        // pattern as the others.
        dialogBinding.status.done.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_DONE))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.done.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_DONE)] =
                        "CLOSED"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_DONE)] =
                    "CLOSED"
            }
        }
        dialogBinding.status.cancelled.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string.shipment_status_cancelled))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.cancelled.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_cancelled)] =
                        "CANCELLED"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_cancelled)] =
                    "CANCELLED"
            }
        }
        // The deleted box takes its label from the keywordGrab_deleted string, so changing that
        // string also changes this map key.
        dialogBinding.status.deleted.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                shipStatusMap.remove(FilterRadioLabels.getLocalizedString(R.string.keywordGrab_deleted))
                if (shipStatusMap.size == 0) {
                    dialogBinding.status.deleted.isChecked = true
                    shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.keywordGrab_deleted)] =
                        "DELETED"
                }
            } else {
                shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.keywordGrab_deleted)] =
                    "DELETED"
            }
        }
    }

    /**
     * Only sets view state and writes nothing to a map itself. If listeners are bound, each box
     * that goes from unchecked to checked fires its listener and adds its entry. Boxes that are
     * already checked fire nothing, because CompoundButton notifies only on a real change. If this
     * runs before bindStatusListeners, the map stays as it was.
     */
    fun checkAllStatuses(dialogBinding: LayoutSortShipRadioBinding) {
        dialogBinding.status.shipProcess.isChecked = true
        dialogBinding.status.inTransit.isChecked = true
        dialogBinding.status.shipped.isChecked = true
        dialogBinding.status.waiting.isChecked = true
        dialogBinding.status.checkedIn.isChecked = true
        dialogBinding.status.delivered.isChecked = true
        dialogBinding.status.done.isChecked = true
        dialogBinding.status.cancelled.isChecked = true
        dialogBinding.status.deleted.isChecked = true
    }

    /**
     * Puts all nine label-to-code entries. The LinkedHashMap keeps them in this order for
     * iteration. Keys already present only get their value replaced, so a second call leaves the
     * same entries.
     */
    fun fillAllStatuses(shipStatusMap: LinkedHashMap<String, String>) {
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_working)] =
            "WORKING"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT)] =
            "IN_TRANSIT"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)] =
            "SHIPPED"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)] =
            "RECEIVING"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in)] =
            "CHECKED_IN"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered)] =
            "DELIVERED"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_DONE)] =
            "CLOSED"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_cancelled)] =
            "CANCELLED"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.keywordGrab_deleted)] =
            "DELETED"
    }

    /**
     * Adds the five statuses IN_TRANSIT through DELIVERED and leaves out WORKING, CLOSED,
     * CANCELLED and DELETED. The map is not cleared, so any of those four already present stay in
     * it; clear it first to get exactly these five.
     */
    fun fillDefaultStatuses(shipStatusMap: HashMap<String, String>) {
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT)] =
            "IN_TRANSIT"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)] =
            "SHIPPED"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)] =
            "RECEIVING"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in)] =
            "CHECKED_IN"
        shipStatusMap[FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered)] =
            "DELIVERED"
    }
}
