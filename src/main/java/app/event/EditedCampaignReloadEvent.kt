package app.event

/**
 * Bus event (RxEventBus) posted after a campaign's settings were saved; the campaign list
 * refetches the campaign being edited.
 */
class EditedCampaignReloadEvent
