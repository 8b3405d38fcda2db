/*
 * Edits the name and description of the team passed in the intent extra "data", then saves them
 * after a check and a confirmation step. initData fills the fields from that team and starts
 * loading the team list into mTeams. It also wires the save button and turns the view model's
 * result strings into toasts. confirmSave needs a non-empty name and an already loaded list,
 * rejects names used by other teams, and only then shows the reusable confirmation dialog that
 * sends the save.
 */
package com.garrotec.app.module.teamkpi.settings

import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutTeamSettingsBinding
import com.garrotec.app.module.teamkpi.TeamSales
import dialog.DialogBuilder
import app.event.TeamChangedEvent
import java.util.ArrayList
import java.util.HashMap

class TeamSettingsActivity : BaseCoreActivity<LayoutTeamSettingsBinding>() {
  private lateinit var viewModel: TeamSettingsViewModel
  private lateinit var saveDialog: AlertDialog
  private lateinit var mTeams: ArrayList<TeamSales>
  private lateinit var teamSales: TeamSales
  override fun initToolbar() {
    super.initToolbar()
    titleView.text = getString(R.string.team_setting)
  }

  override fun initData() {
    // If the extra is missing, initData returns before the view model, observers and click
    // listener are set up, so the save button does nothing.
    teamSales = intent.getParcelableExtra<TeamSales>("data")?: return
    binding.teamName.setText(teamSales.teamName)
    binding.teamDesc.setText(teamSales.teamDescription)

    viewModel =
      ViewModelProvider.NewInstanceFactory().create(TeamSettingsViewModel::class.java)
    viewModel.loadBestTeam()
    viewModel.getTeamsData().observe(this, Observer {
      if (it != null) {
        mTeams = it!!
      }
    })
    binding.actionSave.setOnClickListener {
      confirmSave()
    }
    // Result codes: an empty string means failure, "ok" means success, and any other text is a
    // server message shown as it is.
    viewModel.loadStateHolder.observe(this, Observer {
      if (TextUtils.isEmpty(it)) {
        Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
      } else if (TextUtils.equals(it, "ok")) {
        Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
        // The TeamChangedEvent is posted only on success.
        RxEventBus.instance.postEvent(TeamChangedEvent())
      } else {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
      }
    })
  }

  private fun confirmSave() {
    val nameStr = binding.teamName.text.toString()
    if (TextUtils.isEmpty(nameStr)) {
      Toast.makeText(this, getString(R.string.team_empty_name), Toast.LENGTH_SHORT).show()
      return
    }
    // Until the team list has arrived, tapping save does nothing.
    if (!::mTeams.isInitialized) return
    // Keeps teams whose name matches case-insensitively. The second filter empties the result when
    // the typed name equals the current team's own name, so keeping the name is allowed. With
    // current "Alpha", typing "alpha" passes, while typing "Beta" fails if a team "Beta" exists.
    val newTeam = mTeams.filter { it.teamName.equals(nameStr, true)}.filter { !teamSales.teamName.equals(nameStr, true)}
    if (newTeam.isNotEmpty()) {
      Toast.makeText(this, getString(R.string.team_exist_name), Toast.LENGTH_SHORT).show()
    } else {
      // The dialog is built once and shown again on later taps. Its confirm handler reads the
      // fields when it runs, not when the dialog was built.
      if (!::saveDialog.isInitialized) {
        saveDialog = DialogBuilder(this)
          .setPositiveButton(
            getString(R.string.common_comfirm)) { di, _ ->
              val desc = binding.teamDesc.text.toString()
              if (::mTeams.isInitialized) {
                val map = HashMap<String, Any?>()
                map["description"] = desc
                map["id"] = teamSales.teamId
                // The dialog is reused, so read the name validated for this confirmation
                map["name"] = binding.teamName.text.toString()
                // The SKU names are sent unchanged from the intent's team.
                map["skus"] = teamSales.teamSkuOnlyName
                viewModel.saveTeam(map)
              }
          }
          .setMessage(getString(R.string.team_confirm_change))
          .setNegativeButton(
            getString(R.string.common_cancel)) { di, _ ->
              di.dismiss()
          }
          .create()
      }
      saveDialog.show()
    }
  }
}
