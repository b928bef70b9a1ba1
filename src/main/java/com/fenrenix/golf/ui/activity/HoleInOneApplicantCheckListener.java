/*
 * Reacts to an applicant's first-tier checkbox in the hole-in-one sign-up list and keeps the
 * activity's selection maps and totals in step. Checking records the row under its checkbox tag
 * and applicant id, unchecks the row's sixCheckBox, and recomputes the price. Unchecking removes
 * both entries and recomputes. The displayed total is derived from the sizes of the shared maps
 * fiveMoneyApplicants and tenMoneyApplicants.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Applicant;

class HoleInOneApplicantCheckListener implements CompoundButton.OnCheckedChangeListener {
	 /**
	  * Row index into parent.applicants, fixed when the listener is created for that row.
	  */
	 final int position;
     final HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder;
     final HoleInOneWebActivity.ApplicantAdapter parent;
     
     HoleInOneApplicantCheckListener(HoleInOneWebActivity.ApplicantAdapter parent,int position,HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder){
       this.parent=parent;
       this.position=position;
       this.holder=holder;
     }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean check) {
		   if(check){
             	//支付五元
              parent.activity.fiveCheckedIds.put((String)buttonView.getTag(),parent.applicants.get(position)._id);
              parent.activity.fiveMoneyApplicants.put(parent.applicants.get(position)._id,parent.applicants.get(position).fivemoney+"");
              //选择五元后常规报名取消
              if(holder.sixCheckBox.isChecked()){
                  holder.sixCheckBox.setChecked(false);
              }
              //支付五元
              parent.activity.price=parent.applicants.get(position).fivemoney*parent.activity.fiveMoneyApplicants.size()+parent.applicants.get(position).tenmoney*parent.activity.tenMoneyApplicants.size();
              parent.activity.totalCostView.setText("¥"+parent.activity.price);
              parent.activity.totalCostDetailView.setVisibility(View.VISIBLE);
              // The pay button takes the default colour while a selection exists. The check at the
              // end greys it again when nothing is selected.
              parent.activity.payView.setBackgroundColor(parent.activity.getResources().getColor(R.color.default_color));
              // The breakdown shows each tier as rate per person times head count, for example 5
              // per person ×2 and 10 per person ×1.
              parent.activity.totalCostDetailView.setText("（"+parent.applicants.get(position).fivemoney+"元/人×"+parent.activity.fiveMoneyApplicants.size()+"人；"+parent.applicants.get(position).tenmoney+"元/人×"+parent.activity.tenMoneyApplicants.size()+"人）");	                            
            }else{
               if(parent.activity.fiveMoneyApplicants.containsKey(parent.applicants.get(position)._id)){
                     parent.activity.fiveMoneyApplicants.remove(parent.applicants.get(position)._id);
               }
               parent.activity.fiveCheckedIds.remove((String) buttonView.getTag());
               parent.activity.price=parent.applicants.get(position).fivemoney*parent.activity.fiveMoneyApplicants.size()+parent.applicants.get(position).tenmoney*parent.activity.tenMoneyApplicants.size();
               parent.activity.totalCostView.setText("¥"+parent.activity.price);
               parent.activity.totalCostDetailView.setVisibility(View.VISIBLE);
               parent.activity.totalCostDetailView.setText("（"+parent.applicants.get(position).fivemoney+"元/人×"+parent.activity.fiveMoneyApplicants.size()+"人；"+parent.applicants.get(position).tenmoney+"元/人×"+parent.activity.tenMoneyApplicants.size()+"人）");
            }
		   // When neither tier has any applicant left, the breakdown is hidden and the pay button
		   // greyed, overriding the visibility just set above.
		   if((parent.activity.fiveMoneyApplicants.size()+parent.activity.tenMoneyApplicants.size())==0){
		        parent.activity.totalCostDetailView.setVisibility(View.GONE);
		        parent.activity.payView.setBackgroundColor(Color.parseColor("#999999"));	
		   }
	}

}
