package detector

typealias DetectorBaseActivity = app.base.BaseActivity
