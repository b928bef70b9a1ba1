/*
 * Click handler for the applicant detail screen. A click on the certificate-type row opens the
 * owner's certificate type dialog, and clicks from any other view are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CertificateTypeClickListener implements View.OnClickListener {
    final HoleInOneApplicantDetailActivity owner;

    CertificateTypeClickListener(HoleInOneApplicantDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ageapplicant_details_certificate_type_relativelayout:
                owner.showCertificateTypeDialog();
                break;

            default:
                break;
        }
    }
}
