/*
 * Lets the user edit the max, min and standard price of the smart-price item passed in the
 * launching intent, checks them as they are typed, and submits them. onPreInit reads the bean and
 * an optional status. initData then creates the view model, binds the views and watches for the
 * submit result. Each of the three input fields has a text watcher that, after its first fill,
 * re-runs validatePrices. That method parses all three fields into the price fields, records a
 * pass or fail per field in validationResults, and enables Save only when all three pass. Save
 * sends the parsed prices through the view model, and a result of 1 broadcasts a PriceRangeEvent
 * and closes the screen.
 */
package com.garrotec.app.module.product.management.smart.setting

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.PriceRangeEvent
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutSmartPriceSettingBinding
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import smartprice.SmartPriceViewModel

class SmartPriceSettingActivity : BaseActionCoreActivity<LayoutSmartPriceSettingBinding>() {

    private lateinit var viewModel: SmartPriceViewModel
    private lateinit var bean: SmartPriceBean
    /**
     * These hold the prices last parsed by validatePrices. Until that first runs, they are the
     * bean's values, with null read as 0.0. They are what the save request sends and what the
     * success event posts.
     */
    private var maxPrice: Double = 0.0
    private var minPrice: Double = 0.0
    private var standardPrice: Double = 0.0
    private lateinit var queryBody: HashMap<String, Any>
    private var isSpecialMarketplace = false
    /**
     * Status taken from the intent, where 0 means none was given and the bean keeps its own status
     * (see initData).
     */
    private var status = 0

    /**
     * Pass or fail for each input field, keyed by maxKey, minKey and defaultKey. A missing key
     * means that field's watcher has not yet seen its first text change.
     */
    private var validationResults = hashMapOf<String, Boolean>()
    private val maxKey = "max"
    private val minKey = "min"
    private val defaultKey = "default"

    override fun onPreInit() {
        super.onPreInit()
        // If the extra is missing, the method returns before bean is assigned, and status keeps
        // its default of 0.
        val b = intent.getParcelableExtra<SmartPriceBean>("intent_smart_bean") ?: return
        bean = b
        status = intent.getIntExtra("status", 0)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_smart_price_range_edit)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SmartPriceViewModel::class.java)
        // A nonzero status from the intent replaces the bean's status, which the save request then
        // sends.
        if (status != 0) {
            bean.status = status
        }
        bindPriceViews()

        viewModel.smartPriceStatus.observe(this,
          Observer { integer ->
              hideLoadView()
              // Any value other than 1, including null, counts as failure, and the screen stays
              // open so the user can tap Save again.
              if (integer != null && integer == 1) {
                  // Posts the prices as last parsed, which are the values just submitted.
                  RxEventBus.postEvent(
                      PriceRangeEvent(
                          maxPrice,
                          minPrice,
                          standardPrice
                      )
                  )
                  Ama4sellerUtils.showToast(this@SmartPriceSettingActivity, getString(R.string.tip_message_done))
                  this@SmartPriceSettingActivity.finish()
              } else {
                  Ama4sellerUtils.showToast(this@SmartPriceSettingActivity, getString(R.string.tip_request_fail))
              }
          })
    }

    private fun bindPriceViews() {
        // Missing bean prices become 0.0 here; validatePrices replaces them from the field text
        // once it runs.
        maxPrice = bean.maxPrice ?: 0.0
        minPrice = bean.minPrice ?: 0.0
        standardPrice = bean.standardPrice ?: 0.0

        binding.tvCurrentPriceLabel.text =
            Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_CURRENT_PRICE),
                "",
                R.color.common_9,
                true
            )
        binding.tvCurrentPrice.text = Ama4sellerUtils.buildSizedSpan(
            this@SmartPriceSettingActivity,
            bean.listingPrice,
            "+${bean.shipPrice}",
            R.color.common_3,
            10
        )

        binding.tvMaxPrice.text = Ama4sellerUtils.buildSizedSpan(
            this@SmartPriceSettingActivity,
            FilterRadioLabels.getLocalizedString(R.string._KEYWORD_ANALYSIS_HIGHEST_PRICE),
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.brackets),
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
            ) + getString(R.string.colon),
            R.color.common_9,
            10
        )
        binding.tvMinPrice.text = Ama4sellerUtils.buildSizedSpan(
            this@SmartPriceSettingActivity,
            FilterRadioLabels.getLocalizedString(R.string._KEYWORD_ANALYSIS_LOWEST_PRICE),
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.brackets),
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
            ) + getString(R.string.colon),
            R.color.common_9,
            10
        )
        binding.tvDefaultPrice.text = Ama4sellerUtils.buildSizedSpan(
            this@SmartPriceSettingActivity,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_STANDARD_PRICE),
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.brackets),
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
            ) + getString(R.string.colon),
            R.color.common_9,
            10
        )

        // This flag must be set before the input type and the formatted initial texts below are
        // built. validatePrices also reads it to skip the two-decimal check.
        isSpecialMarketplace = bean.marketplaceId == "A1VC38T7YXB528"

        // This marketplace only accepts whole-number prices
        val inputType = if (isSpecialMarketplace) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        // Each field follows the same order: init, filters, watcher, then setText. The watcher has
        // to exist before setText so that the programmatic fill is the change that registers the
        // key. If the fill came first, the user's first real edit would only register the key and
        // would not trigger validation.
        binding.etMaxPrice.init(
            Marketplace.getCurrencySymbol(bean.marketplaceId), "", inputType
        )
        binding.etMaxPrice.initEditFilters()
        binding.etMaxPrice.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The first change comes from the initial setText and only registers the field
                if (validationResults.containsKey(maxKey)) {
                    validatePrices()
                } else {
                    validationResults[maxKey] = false
                }
            }
        })
        // The price is formatted using isSpecialMarketplace, so the initial text matches the
        // whole-number or decimal input type chosen above.
        binding.etMaxPrice.edit.setText(Ama4sellerUtils.formatCurrency(isSpecialMarketplace, bean.maxPrice))

        binding.etMinPrice.init(
          Marketplace.getCurrencySymbol(bean.marketplaceId),
          "",
            inputType
        )
        binding.etMinPrice.initEditFilters()
        binding.etMinPrice.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (validationResults.containsKey(minKey)) {
                    validatePrices()
                } else {
                    validationResults[minKey] = false
                }
            }
        })
        binding.etMinPrice.edit.setText(Ama4sellerUtils.formatCurrency(isSpecialMarketplace, bean.minPrice))

        binding.etDefaultPrice.init(
            Marketplace.getCurrencySymbol(bean.marketplaceId), "", inputType
        )
        binding.etDefaultPrice.initEditFilters()
        binding.etDefaultPrice.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (validationResults.containsKey(defaultKey)) {
                    validatePrices()
                } else {
                    validationResults[defaultKey] = false
                }
            }
        })
        binding.etDefaultPrice.edit.setText(Ama4sellerUtils.formatCurrency(isSpecialMarketplace, bean.standardPrice))

        // A new request map is built on every tap, and null strategy ids are sent as 0.
        binding.actionSave.setOnClickListener {
            showLoadView()
            queryBody = hashMapOf()
            queryBody["sku"] = bean.sku
            queryBody["status"] = bean.status
            queryBody["strategyId"] = bean.strategyId ?: 0
            queryBody["timingStrategyId"] = bean.timingStrategyId ?: 0
            // The prices come from the fields, not the bean, so the request carries the values
            // from the latest validation.
            queryBody["maxPrice"] = maxPrice
            queryBody["minPrice"] = minPrice
            queryBody["standardPrice"] = standardPrice
            viewModel.enableSmartPrice(queryBody)
        }

        // Save starts disabled and grey. Only updateSaveButtonState can enable it, and only after
        // every field passes.
        binding.actionSave.setBackgroundResource(R.color.segmentation_line)
        binding.actionSave.setTextColor(ContextCompat.getColor(this,
            R.color.common_3
        ))
        binding.actionSave.isEnabled = false
    }

    private fun updateSaveButtonState() {
        // The form counts as valid when no field is recorded as false. This is called only from
        // validatePrices, which has already written all three keys, so an empty map never reaches
        // this check.
        val isValid = !validationResults.values.contains(false)
        if (isValid) {
            // 颜色状态
            binding.actionSave.setBackgroundResource(
                R.color.colorPrimary
            )
            binding.actionSave.setTextColor(ContextCompat.getColor(this,
                R.color.white
            ))
        } else {
            // 默认状态
            binding.actionSave.setBackgroundResource(R.color.segmentation_line)
            binding.actionSave.setTextColor(ContextCompat.getColor(this,
                R.color.common_3
            ))
        }
        binding.actionSave.isEnabled = isValid
    }

    private fun validatePrices() {
        // All three keys are reset to false first, so any field whose checks below do not succeed
        // stays failed.
        validationResults[maxKey] = false
        validationResults[minKey] = false
        validationResults[defaultKey] = false

        // All three fields are re-read on every change because the checks compare them against
        // each other.
        var currentMaxPrice = binding.etMaxPrice.edit.text.toString()
        var currentMinPrice = binding.etMinPrice.edit.text.toString()
        var currentDefaultPrice = binding.etDefaultPrice.edit.text.toString()

        // Text that does not parse, such as ".", becomes 0.0. The zero check then reports it, not
        // the empty check.
        maxPrice = currentMaxPrice.toDoubleOrNull() ?: 0.0
        minPrice = currentMinPrice.toDoubleOrNull() ?: 0.0
        standardPrice = currentDefaultPrice.toDoubleOrNull() ?: 0.0

        // Each error is overwritten with an empty string before the checks, so a message from an
        // earlier run remains only if a check below sets one again.
        binding.etMaxPrice.setError("")
        binding.etMinPrice.setError("")
        binding.etDefaultPrice.setError("")

        if (TextUtils.isEmpty(currentMaxPrice)) {
            binding.etMaxPrice.setError(getString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
        } else {
            // The checks run in order and only the first failing one sets a message: zero, then
            // max below min, then more than two decimals, which is skipped when
            // isSpecialMarketplace is set.
            if (maxPrice == 0.0) {
                binding.etMaxPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
            } else if (maxPrice < minPrice) {
                binding.etMaxPrice.setError(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_HIGHEST_MIN_PRICE))
            } else if (!isSpecialMarketplace && !Ama4sellerUtils.hasAtMostTwoDecimals(maxPrice)) {
                binding.etMaxPrice.setError(getString(R.string.set_price_validate))
            } else {
                validationResults[maxKey] = true
            }
        }

        if (TextUtils.isEmpty(currentMinPrice)) {
            binding.etMinPrice.setError(getString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
        } else {
            if (minPrice == 0.0) {
                binding.etMinPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
            } else if (maxPrice < minPrice) {
                binding.etMinPrice.setError(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_HIGHEST_MIN_PRICE))
            } else if (!isSpecialMarketplace && !Ama4sellerUtils.hasAtMostTwoDecimals(minPrice)) {
                binding.etMinPrice.setError(getString(R.string.set_price_validate))
            } else {
                validationResults[minKey] = true
            }
        }

        if (TextUtils.isEmpty(currentDefaultPrice)) {
            binding.etDefaultPrice.setError(getString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
        } else {
            if (standardPrice == 0.0) {
                binding.etDefaultPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
            } else if (standardPrice > maxPrice) {
                binding.etDefaultPrice.setError(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_STANDARD_MAX_PRICE))
            } else if (standardPrice < minPrice) {
                binding.etDefaultPrice.setError(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TIP_STANDARD_MIN_PRICE))
            } else if (!isSpecialMarketplace && !Ama4sellerUtils.hasAtMostTwoDecimals(standardPrice)) {
                binding.etDefaultPrice.setError(getString(R.string.set_price_validate))
            } else {
                validationResults[defaultKey] = true
            }
        }
        // The button is refreshed after all three results are written, so it reflects the whole
        // form and not just the field that changed.
        updateSaveButtonState()
    }
}
